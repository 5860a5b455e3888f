/*
 * Stores recent translations through the DAO and exposes them as a stream of domain models. save
 * converts a domain model to an entity before inserting it, while saveAll hands entities to the
 * DAO unchanged; getAll maps every emitted entity list back to domain models.
 */
package com.data.repository

import com.data.dao.TranslateRecentDao
import com.data.entities.TranslateRecentEntity
import com.data.mapper.TranslateRecentMapper
import com.core.CoroutineDispatchers as DispatcherProvider
import com.domain.models.TranslateRecent
import com.domain.repository.TranslateRecentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TranslateRecentRepositoryImpl(
    private val translateRecentDao: TranslateRecentDao,
    private val translateRecentMapper: TranslateRecentMapper,
    private val dispatchers: DispatcherProvider
) : TranslateRecentRepository {

    override suspend fun save(recent: TranslateRecent) {
        translateRecentDao.insert(translateRecentMapper.toEntity(recent))
    }

    override suspend fun saveAll(list: List<TranslateRecentEntity>) {
        translateRecentDao.insertAll(list)
    }

    override fun getAll(): Flow<List<TranslateRecent>> {
        // flowOn moves the DAO query and the list mapping onto the IO dispatcher, while collectors
        // still receive each list in their own context.
        return translateRecentDao.getAll()
            .map { recentEntities ->
                recentEntities.map { translateRecentMapper.toDomain(it) } }
            .flowOn(dispatchers.io)
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        translateRecentDao.deleteByIds(ids)
    }
}
