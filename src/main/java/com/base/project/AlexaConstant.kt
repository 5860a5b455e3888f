package com.base.project

import java.util.Locale

/**
 * App-wide constants of the voice assistant.
 */
object AlexaConstant {
    /**
     * The device's default locale, read when this object is first used: recognised phrases are
     * translated into its language.
     */
    val AlexaDefaultLocale: Locale = Locale.getDefault()
}
