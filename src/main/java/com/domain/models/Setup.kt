package com.domain.models

import java.io.Serializable

/**
 * A device setup guide. type names the command group the setup leads to; setupType tells the
 * Echo Show setups from the others. icon and background are paths inside the app's assets.
 * Serializable because it travels as a navigation argument.
 */
data class Setup(
    val type: String,
    val setupType: SetupType,
    val title: String,
    val icon: String,
    val background: String,
    val steps: String,
) : Serializable
