package com.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommandItemDao;
import unnamed.CommandItemDao_Impl;
import unnamed.DatabaseConfig;
import unnamed.DbUtils;
import unnamed.SchemaCallback;
import unnamed.SchemaMigration;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableChangeTracker;
import unnamed.TableSchema;
import unnamed.TranslateRecentDao;
import unnamed.TranslateRecentDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile is required by the double-checked locking in the getters, so other threads never see
  // a partly constructed DAO.
  public volatile CommandItemDao commandItemDao;

  public volatile TranslateRecentDao translateRecentDao;

  @Override
  @NonNull
  public SqlOpenHelper createOpenHelper(@NonNull final DatabaseConfig config) {
    // Schema version 1. The first hash passed at the end must stay equal to the one written into
    // room_master_table below.
    final SchemaCallback _openCallback = new SchemaCallback(config, new SchemaCallback.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SqlDatabase connection) {
        // command is the primary key, so the same command string can exist only once.
        connection.execSql("CREATE TABLE IF NOT EXISTS `commandItems` (`command` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`command`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        connection.execSql("CREATE TABLE IF NOT EXISTS `translateRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `langCode` TEXT NOT NULL)");
        connection.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is a single fixed row that is replaced, not duplicated, if creation runs again.
        connection.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '257c52998910832602f7cc77c256c7f3')");
      }

      @Override
      public void dropAllTables(@NonNull final SqlDatabase connection) {
        // Only the entity tables are dropped, so room_master_table survives. Callbacks are told
        // after the drop.
        connection.execSql("DROP TABLE IF EXISTS `commandItems`");
        connection.execSql("DROP TABLE IF EXISTS `translateRecent`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(connection);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SqlDatabase connection) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SqlDatabase connection) {
        // The connection and tracker are set before user callbacks run, so those callbacks can
        // already use the database.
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
      public void onPostMigrate(@NonNull final SqlDatabase connection) {
      }

      @Override
      public void onPreMigrate(@NonNull final SqlDatabase connection) {
        DbUtils.prepareMigration(connection);
      }

      @Override
      @NonNull
      public SchemaCallback.ValidationResult validateSchema(@NonNull final SqlDatabase connection) {
        // These expected columns must mirror the CREATE statements above. Changing one without the
        // other makes validation fail with the Expected/Found message.
        final HashMap<String, TableSchema.Column> _columnsCommandItems = new HashMap<String, TableSchema.Column>(2);
        _columnsCommandItems.put("command", new TableSchema.Column("command", "TEXT", true, 1, null, 1));
        _columnsCommandItems.put("isFavorite", new TableSchema.Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCommandItems = new HashSet(0);
        final HashSet _indicesCommandItems = new HashSet(0);
        final TableSchema _infoCommandItems = new TableSchema("commandItems", _columnsCommandItems, _foreignKeysCommandItems, _indicesCommandItems);
        final TableSchema _existingCommandItems = TableSchema.read(connection, "commandItems");
        // Validation stops at the first mismatching table, so later tables are not reported.
        if (!_infoCommandItems.equals(_existingCommandItems)) {
          return new SchemaCallback.ValidationResult(false, "commandItems(com.data.entities.CommandItemEntity).\n"
                  + " Expected:\n" + _infoCommandItems + "\n"
                  + " Found:\n" + _existingCommandItems);
        }
        final HashMap<String, TableSchema.Column> _columnsTranslateRecent = new HashMap<String, TableSchema.Column>(4);
        _columnsTranslateRecent.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTranslateRecent.put("text", new TableSchema.Column("text", "TEXT", true, 0, null, 1));
        _columnsTranslateRecent.put("createdAt", new TableSchema.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsTranslateRecent.put("langCode", new TableSchema.Column("langCode", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysTranslateRecent = new HashSet(0);
        final HashSet _indicesTranslateRecent = new HashSet(0);
        final TableSchema _infoTranslateRecent = new TableSchema("translateRecent", _columnsTranslateRecent, _foreignKeysTranslateRecent, _indicesTranslateRecent);
        final TableSchema _existingTranslateRecent = TableSchema.read(connection, "translateRecent");
        if (!_infoTranslateRecent.equals(_existingTranslateRecent)) {
          return new SchemaCallback.ValidationResult(false, "translateRecent(com.data.entities.TranslateRecentEntity).\n"
                  + " Expected:\n" + _infoTranslateRecent + "\n"
                  + " Found:\n" + _existingTranslateRecent);
        }
        return new SchemaCallback.ValidationResult(true, null);
      }
    }, "257c52998910832602f7cc77c256c7f3", "31a112f48526c481a58e31a7cb21a197");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.openHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public TableChangeTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views. A new table must be added to the tracked names
    // here, or its changes go unobserved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "commandItems", "translateRecent");
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes are listed per DAO.
    _typeConvertersMap.put(CommandItemDao.class, CommandItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslateRecentDao.class, TranslateRecentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<SchemaMigration> getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    // There are no auto-migrations at version 1.
    return Arrays.asList();
  }

  @Override
  public CommandItemDao getCommandItemDao() {
    // The fast path skips the lock. The second null check inside the lock ensures only one
    // instance is ever created.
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
