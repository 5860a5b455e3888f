package com.data.dao

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room type converter between [Date] and the INTEGER column (epoch milliseconds) that holds it.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time
}
