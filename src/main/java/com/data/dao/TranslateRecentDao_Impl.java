/*
 * Stores, lists and deletes translateRecent rows through Room. Each suspend method wraps its work
 * in a Callable that CoroutinesRoom.execute runs while the caller suspends, and writes commit only
 * once setTransactionSuccessful is reached. One insert adapter serves both single and list
 * inserts. The DateConverter turns createdAt into epoch milliseconds on write and back into a Date
 * on read. getAll returns a Flow that reruns its query whenever the table changes. deleteByIds
 * builds its SQL at call time because the number of ids varies.
 */
package com.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.data.entities.TranslateRecentEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateRecentDao_Impl implements TranslateRecentDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both follow the same REPLACE and id-0 rules.
  private final EntityInsertionAdapter<TranslateRecentEntity> __insertionAdapterOfTranslateRecentEntity;

  // createdAt is stored as epoch milliseconds.
  private final DateConverter __dateConverter = new DateConverter();

  public TranslateRecentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateRecentEntity = new EntityInsertionAdapter<TranslateRecentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        return "INSERT OR REPLACE INTO `translateRecent` (`id`,`text`,`createdAt`,`langCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslateRecentEntity entity) {
        // An id of 0 is bound as 0 and becomes NULL in the SQL. Any other id is kept, and REPLACE
        // then overwrites the row with that id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getText());
        // For example, a createdAt of Date(1000) is stored as 1000.
        final long _tmp = __dateConverter.dateToTimestamp(entity.getCreatedAt());
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getLangCode());
      }
    };
  }

  @Override
  public Object insert(final TranslateRecentEntity recent,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTranslateRecentEntity.insert(recent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TranslateRecentEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction. If one row throws, none of the list is
          // kept.
          __insertionAdapterOfTranslateRecentEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TranslateRecentEntity>> getAll() {
    final String _sql = "SELECT * FROM translateRecent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name makes the invalidation tracker rerun the query after every change to it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translateRecent"}, new Callable<List<TranslateRecentEntity>>() {
      @Override
      @NonNull
      public List<TranslateRecentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final List<TranslateRecentEntity> _result = new ArrayList<TranslateRecentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateRecentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final Date _tmpCreatedAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            // This rebuilds the Date from the stored milliseconds, so a stored 1000 gives
            // Date(1000).
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpLangCode;
            _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            _item = new TranslateRecentEntity(_tmpId,_tmpText,_tmpCreatedAt,_tmpLangCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One bound parameter per id: DELETE ... WHERE id IN (?,?,...).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM translateRecent WHERE id IN (");
        // The placeholder count follows the list size. For ids [4, 9] the SQL is "DELETE FROM
        // translateRecent WHERE id IN (?,?)", with 4 bound at index 1 and 9 at index 2.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled fresh on every call because its text depends on the list
        // size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null id is bound as NULL. In SQL, id IN (NULL) matches no row, so that entry deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped, so ids with no row are ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // DateConverter is created directly in this class, so no converter needs to be supplied from
    // outside and the list is empty.
    return Collections.emptyList();
  }
}
