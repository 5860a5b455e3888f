/*
 * Loads commands from a bundled JSON asset and exposes them as domain models. getAll reads and
 * decodes the asset again on each collection. get reuses getAll and emits the command whose name
 * matches, or null when none does.
 */
package com.data.repository

import android.content.Context
import com.core.CoroutineDispatchers
import com.data.entities.CommandEntity
import com.data.mapper.CommandMapper
import com.data.utils.readAsset
import com.domain.models.Command
import com.domain.repository.CommandRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class CommandRepositoryImpl(
    private val context: Context,
    private val commandMapper: CommandMapper,
    private val dispatchers: CoroutineDispatchers,
) : CommandRepository {

    override fun get(name: String): Flow<Command?> = getAll()
        .map { list ->
            list.firstOrNull {
                // If several commands share a name, the first one in the asset's order is
                // returned.
                it.name == name
            }
        }
        .flowOn(dispatchers.io)


    override fun getAll(): Flow<List<Command>> = flow {
        // A missing asset yields an empty list.
        val list = context.readAsset(fileName = "commands.json")?.let {
            // Invalid JSON makes decodeFromString throw, and the error reaches the collector
            // because the elvis fallback only covers a null read.
            Json.decodeFromString<List<CommandEntity>>(it)
        } ?: emptyList()
        emit(list)
    }.map { list ->
        list.map { entity -> commandMapper.toDomain(entity) }
    }.flowOn(dispatchers.io)
}
