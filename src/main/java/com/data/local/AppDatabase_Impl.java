/*
 * Implements AppDatabase on Room's open-helper machinery for schema version 1, which has two
 * tables, commandItems and translateRecent. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema, and the configured SQLite factory then builds
 * the helper. createInvalidationTracker registers the same two tables so Room can tell observers
 * about changes. Each DAO getter lazily builds one implementation, and both getters lock on this
 * object. clearAllTables empties both tables in one transaction, then checkpoints and vacuums the
 * file.
 */
package com.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.data.dao.CommandItemDao;
import com.data.dao.CommandItemDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import com.data.dao.TranslateRecentDao;
import com.data.dao.TranslateRecentDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked null check in getCommandItemDao sees an instance that was fully built
  // by another thread.
  public volatile CommandItemDao commandItemDao;

  public volatile TranslateRecentDao translateRecentDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is passed here; the two hash strings after the delegate are compared with the row
    // stored in room_master_table to detect a schema mismatch on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase connection) {
        // The command text is the primary key, so each distinct command has at most one row;
        // isFavorite is stored as an INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `commandItems` (`command` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`command`))");
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translateRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `langCode` TEXT NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single master row, so running table creation
        // again overwrites it rather than adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '257c52998910832602f7cc77c256c7f3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase connection) {
        // Only the two entity tables are dropped; room_master_table stays, and its row is
        // overwritten when createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `commandItems`");
        connection.execSQL("DROP TABLE IF EXISTS `translateRecent`");
        // The callback list is null when none were registered, so each loop is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(connection);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase connection) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase connection) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so those callbacks see a database that is already wired.
        mDatabase = connection;
        internalInitInvalidationTracker(connection);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(connection);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase connection) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase connection) {
        // Drops FTS sync triggers before migrating, even though this schema registers no shadow
        // tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase connection) {
        // The expected schema is built by hand and compared with the live table; the fourth Column
        // argument is the primary-key position, 1 for command and 0 for isFavorite.
        final HashMap<String, TableInfo.Column> _columnsCommandItems = new HashMap<String, TableInfo.Column>(2);
        _columnsCommandItems.put("command", new TableInfo.Column("command", "TEXT", true, 1, null, 1));
        _columnsCommandItems.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCommandItems = new HashSet(0);
        final HashSet _indicesCommandItems = new HashSet(0);
        final TableInfo _infoCommandItems = new TableInfo("commandItems", _columnsCommandItems, _foreignKeysCommandItems, _indicesCommandItems);
        final TableInfo _existingCommandItems = TableInfo.read(connection, "commandItems");
        // The first mismatch returns at once with both schemas in the message, so translateRecent
        // is not checked when commandItems fails.
        if (!_infoCommandItems.equals(_existingCommandItems)) {
          return new RoomOpenHelper.ValidationResult(false, "commandItems(com.data.entities.CommandItemEntity).\n"
                  + " Expected:\n" + _infoCommandItems + "\n"
                  + " Found:\n" + _existingCommandItems);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslateRecent = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslateRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTranslateRecent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsTranslateRecent.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTranslateRecent.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTranslateRecent = new HashSet(0);
        final HashSet _indicesTranslateRecent = new HashSet(0);
        final TableInfo _infoTranslateRecent = new TableInfo("translateRecent", _columnsTranslateRecent, _foreignKeysTranslateRecent, _indicesTranslateRecent);
        final TableInfo _existingTranslateRecent = TableInfo.read(connection, "translateRecent");
        if (!_infoTranslateRecent.equals(_existingTranslateRecent)) {
          return new RoomOpenHelper.ValidationResult(false, "translateRecent(com.data.entities.TranslateRecentEntity).\n"
                  + " Expected:\n" + _infoTranslateRecent + "\n"
                  + " Found:\n" + _existingTranslateRecent);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "257c52998910832602f7cc77c256c7f3", "31a112f48526c481a58e31a7cb21a197");
    // The helper is created under the configured database name and with the delegate above as its
    // open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so exactly the two entity tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "commandItems", "translateRecent");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called from the main thread, because clearing and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `commandItems`");
      _db.execSQL("DELETE FROM `translateRecent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends: a full WAL checkpoint, then VACUUM only when
      // no enclosing transaction is still open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required; an empty mutable set is returned.
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes that its implementation reports it needs.
    _typeConvertersMap.put(CommandItemDao.class, CommandItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslateRecentDao.class, TranslateRecentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    // No auto-migrations exist for this single-version schema.
    return Arrays.asList();
  }

  @Override
  public CommandItemDao getCommandItemDao() {
    // Double-checked locking: the fast path reads the volatile field, and the locked recheck makes
    // sure only one CommandItemDao_Impl is created per database.
    if (commandItemDao != null) {
      return commandItemDao;
    } else {
      synchronized(this) {
        if(commandItemDao == null) {
          commandItemDao = new CommandItemDao_Impl(this);
        }
        return commandItemDao;
      }
    }
  }

  @Override
  public TranslateRecentDao getTranslateRecentDao() {
    // Same pattern as getCommandItemDao, locking on the same monitor.
    if (translateRecentDao != null) {
      return translateRecentDao;
    } else {
      synchronized(this) {
        if(translateRecentDao == null) {
          translateRecentDao = new TranslateRecentDao_Impl(this);
        }
        return translateRecentDao;
      }
    }
  }
}
