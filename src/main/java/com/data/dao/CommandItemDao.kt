package com.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.data.entities.CommandItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Table commandItems: one row per command string (the primary key) with its favorite flag.
 */
@Dao
interface CommandItemDao {

    @Query("SELECT * FROM commandItems WHERE command = :command")
    suspend fun get(command: String): CommandItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CommandItemEntity)

    @Update
    suspend fun update(item: CommandItemEntity)

    /** Emits the whole table again after every change to it. */
    @Query("SELECT * FROM commandItems")
    fun getAll(): Flow<List<CommandItemEntity>>
}
