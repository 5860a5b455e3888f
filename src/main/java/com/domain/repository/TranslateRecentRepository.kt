package com.domain.repository

import com.data.entities.TranslateRecentEntity
import com.domain.models.TranslateRecent
import kotlinx.coroutines.flow.Flow

interface TranslateRecentRepository {
    suspend fun save(recent: TranslateRecent)

    suspend fun saveAll(list: List<TranslateRecentEntity>)

    /** Every stored recent; emits again after each change. */
    fun getAll(): Flow<List<TranslateRecent>>

    /** Deletes the recents with these ids. */
    suspend fun deleteByIds(ids: List<Long>)
}
