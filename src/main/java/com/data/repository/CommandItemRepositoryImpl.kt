/*
 * Keeps per-command favorite flags in a DAO keyed by the command and exposes the stored items as
 * domain models. toggleFavorite looks up the stored row and either inserts a new favorite or flips
 * the flag on the existing row. getAll maps each list the DAO flow emits through the mapper on the
 * IO dispatcher.
 */
package com.data.repository

import com.core.CoroutineDispatchers
import com.data.dao.CommandItemDao
import com.data.mapper.CommandItemMapper
import com.domain.models.CommandItem
import com.domain.repository.CommandItemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CommandItemRepositoryImpl(
    private val commandItemDao: CommandItemDao,
    private val commandItemMapper: CommandItemMapper,
    private val dispatchers: CoroutineDispatchers,
) : CommandItemRepository {

    override suspend fun toggleFavorite(item: CommandItem) {
        val existingEntity = commandItemDao.get(item.command)
        if (existingEntity == null) {
            // Insert the new favorite item.
            commandItemMapper.toEntity(item).apply {
                // A command with no stored row always becomes a favorite on its first toggle,
                // whatever flag the mapper produced.
                isFavorite = true
                commandItemDao.insert(this)
            }

        } else {
            // Toggle the favorite status to `true` or `false`.
            existingEntity.apply {
                // The row is kept when the flag turns false, so a second toggle updates it back to
                // true instead of inserting again.
                isFavorite = !isFavorite
                commandItemDao.update(existingEntity)
            }
        }
    }

    override fun getAll(): Flow<List<CommandItem>> {
        return commandItemDao.getAll()
            .map { list ->
                list.map { entity -> commandItemMapper.toDomain(entity) }
            }.flowOn(dispatchers.io)
    }
}
