package com.domain.repository

import com.domain.models.Command
import kotlinx.coroutines.flow.Flow

interface CommandRepository {
    /** Every command group, in asset order. */
    fun getAll(): Flow<List<Command>>

    /** The group with this name, or null when there is none. */
    fun get(name: String): Flow<Command?>
}
