package com.domain.models

import java.io.Serializable

/**
 * One spoken command of a group. isFavorite is mutable: the detail screen marks the items that
 * are stored as favorites before it hands out copies.
 */
data class CommandItem(
    val command: String,
    var isFavorite: Boolean = false,
) : Serializable
