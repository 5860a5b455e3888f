package com.domain.models

/**
 * The translated text of a recent phrase.
 */
data class TranslateResult(
    val text: String,
)
