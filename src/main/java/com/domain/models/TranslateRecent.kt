package com.domain.models

import java.util.Date

/**
 * A recognized phrase kept in the recents list. id 0 means "not stored yet" (the database assigns
 * one); isSelected is the list's selection-mode state.
 */
data class TranslateRecent(
    val id: Long = 0,
    val text: String,
    val createdAt: Date,
    val langCode: String,
    var isSelected: Boolean = false,
)
