/*
 * Declares the Room database type, with one accessor for each of its two DAOs.
 */
package com.data.local;

import androidx.room.RoomDatabase;

import com.data.dao.CommandItemDao;
import com.data.dao.TranslateRecentDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CommandItemDao getCommandItemDao();
    public abstract TranslateRecentDao getTranslateRecentDao();
}
