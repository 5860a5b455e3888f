/*
 * Stores and reads commandItems rows through Room. The constructor builds one insert adapter and
 * one update adapter on the shared database, and each suspend method wraps its work in a Callable
 * that CoroutinesRoom.execute runs while the caller suspends. Writes run in a transaction that
 * commits only once setTransactionSuccessful is reached. Reads build CommandItemEntity objects by
 * column name, and getAll returns a Flow that reruns its query whenever the table changes. The
 * favorite flag is stored as the integer 1 or 0.
 */
package com.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.data.entities.CommandItemEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandItemDao_Impl implements CommandItemDao {
  private final RoomDatabase __db;

  // REPLACE: inserting a command that is already stored overwrites its row.
  private final EntityInsertionAdapter<CommandItemEntity> __insertionAdapterOfCommandItemEntity;

  // Used only by update. OR ABORT makes a constraint conflict fail the statement with an exception
  // rather than replace or skip the row.
  private final EntityDeletionOrUpdateAdapter<CommandItemEntity> __updateAdapterOfCommandItemEntity;

  public CommandItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandItemEntity = new EntityInsertionAdapter<CommandItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes: the command goes to parameter 1 and the flag to
        // parameter 2.
        return "INSERT OR REPLACE INTO `commandItems` (`command`,`isFavorite`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommandItemEntity entity) {
        statement.bindString(1, entity.getCommand());
        // true is stored as 1 and false as 0. Reading treats any nonzero value as true, so a
        // stored 2 would also come back as favorite.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // The row is found by its primary key, the command.
    this.__updateAdapterOfCommandItemEntity = new EntityDeletionOrUpdateAdapter<CommandItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 3, the WHERE key, is bound to the same command as the SET value, so update
        // never changes a row's command. For a command that is not stored, it changes zero rows.
        return "UPDATE OR ABORT `commandItems` SET `command` = ?,`isFavorite` = ? WHERE `command` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommandItemEntity entity) {
        statement.bindString(1, entity.getCommand());
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getCommand());
      }
    };
  }

  @Override
  public Object insert(final CommandItemEntity item, final Continuation<? super Unit> $completion) {
    // The true flag marks a write, so Room runs the Callable in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommandItemEntity.insert(item);
          // If insert throws, this line is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CommandItemEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count that handle returns is dropped, so updating a command with no
          // row ends without an error.
          __updateAdapterOfCommandItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String command,
      final Continuation<? super CommandItemEntity> $completion) {
    final String _sql = "SELECT * FROM commandItems WHERE command = ?";
    // The query is taken from Room's pool with one argument slot and goes back to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, command);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing the cancellation signal lets cancelling the calling coroutine cancel the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommandItemEntity>() {
      @Override
      @Nullable
      public CommandItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result throws here instead of reading a wrong index.
          final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final CommandItemEntity _result;
          // No row for the command gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpCommand;
            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _result = new CommandItemEntity(_tmpCommand,_tmpIsFavorite);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on both the success and the
          // exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CommandItemEntity>> getAll() {
    final String _sql = "SELECT * FROM commandItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name makes the invalidation tracker rerun the query after every change to it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commandItems"}, new Callable<List<CommandItemEntity>>() {
      @Override
      @NonNull
      public List<CommandItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // The list is sized to the row count, so it is filled without growing.
          final List<CommandItemEntity> _result = new ArrayList<CommandItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommandItemEntity _item;
            final String _tmpCommand;
            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new CommandItemEntity(_tmpCommand,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement is kept for later emissions and
          // released only in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing is stored through a type converter in this table, so the list is empty.
    return Collections.emptyList();
  }
}
