package com.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.data.entities.TranslateRecentEntity
import kotlinx.coroutines.flow.Flow

/**
 * Table translateRecent: id is assigned by the database when an entity with id 0 is inserted.
 * createdAt is stored as epoch milliseconds (see [DateConverter]).
 */
@Dao
interface TranslateRecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recent: TranslateRecentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TranslateRecentEntity>)

    /** Emits the whole table again after every change to it. */
    @Query("SELECT * FROM translateRecent")
    fun getAll(): Flow<List<TranslateRecentEntity>>

    @Query("DELETE FROM translateRecent WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
