package com.data.local;

import androidx.room.RoomDatabase;

import unnamed.CommandItemDao;
import unnamed.TranslateRecentDao;

/**
 * Each getter returns the DAO for one of the database's two tables.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CommandItemDao getCommandItemDao();
    public abstract TranslateRecentDao getTranslateRecentDao();
}
