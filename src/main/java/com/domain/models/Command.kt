package com.domain.models

import java.io.Serializable

/**
 * A command group: name is its key (also the setup type that opens it), image a path inside the
 * app's assets. Serializable because it travels as a navigation argument.
 */
data class Command(
    val name: String,
    val displayName: String,
    val image: String,
    val commands: List<CommandItem>,
) : Serializable
