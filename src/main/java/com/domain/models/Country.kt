package com.domain.models

/**
 * A language the speech recognizer can use. langCode has the form "en_US"; isSelected marks the
 * country currently chosen in the language picker.
 */
data class Country(
    val flag: String,
    val langCode: String,
    val countryLang: String,
    val countryName: String,
    var isSelected: Boolean = false,
)
