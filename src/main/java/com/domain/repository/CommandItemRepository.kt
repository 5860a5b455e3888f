package com.domain.repository

import com.domain.models.CommandItem
import kotlinx.coroutines.flow.Flow

interface CommandItemRepository {
    /** Flips the stored favorite flag of the item's command (a new command becomes a favorite). */
    suspend fun toggleFavorite(item: CommandItem)

    /** Every stored command item; emits again after each change. */
    fun getAll(): Flow<List<CommandItem>>
}
