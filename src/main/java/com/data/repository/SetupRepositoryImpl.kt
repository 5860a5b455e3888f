/*
 * Loads setup entries from a bundled JSON asset, reading and decoding it on the IO dispatcher each
 * time the flow is collected and mapping every entity to a domain Setup.
 */
package com.data.repository

import android.content.Context
import com.core.CoroutineDispatchers
import com.data.entities.SetupEntity
import com.data.mapper.SetupMapper
import com.data.utils.readAsset
import com.domain.models.Setup
import com.domain.repository.SetupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class SetupRepositoryImpl(
    private val context: Context,
    private val setupMapper: SetupMapper,
    private val dispatchers: CoroutineDispatchers,
) : SetupRepository {

    override fun getAll(): Flow<List<Setup>> = flow {
        // A missing asset yields an empty list.
        val list = context.readAsset(fileName = "setup.json")?.let {
            // A decoding failure surfaces as an error in the flow rather than an empty list, since
            // only a null asset read falls back.
            Json.decodeFromString<List<SetupEntity>>(it)
        } ?: emptyList()
        emit(list)
    }.map { list ->
        list.map { entity -> setupMapper.toDomain(entity) }
    }.flowOn(dispatchers.io)
}
