/*
 * Keeps User rows in the users table through Room. insert writes one row at once on the caller's
 * thread, deleteAll clears the table lazily and reports how many rows went, and getUsers streams
 * the whole table as a list. A successful insert or delete invalidates the table, so getUsers
 * subscribers receive a freshly queried list afterwards.
 */
package com.lorromex.app.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorromex.app.model.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // All six columns are bound with bindString and none is checked for null. A conflicting
        // key makes the insert throw and the transaction roll back.
        return "INSERT OR ABORT INTO `users` (`email`,`deviceName`,`settingsUrl`,`metadataUploadUrl`,`videoUploadUrl`,`notificationTokenRegistrationUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User entity) {
        stmt.bindString(1, entity.getEmail());
        stmt.bindString(2, entity.getDeviceName());
        stmt.bindString(3, entity.getSettingsUrl());
        stmt.bindString(4, entity.getMetadataUploadUrl());
        stmt.bindString(5, entity.getVideoUploadUrl());
        stmt.bindString(6, entity.getNotificationTokenRegistrationUrl());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // No WHERE clause: every row in users is removed.
        final String _query = "DELETE FROM users ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Runs synchronously; the insert commits only if the adapter returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAll() {
    // Nothing runs until the Single is subscribed, and each subscription runs the delete again.
    // The result is the affected row count: for example 3 when three users were stored, then 0 on
    // a second subscription.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired per call and always returned in the outer finally, even if the
        // transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<User>> getUsers() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the query and emits a new list whenever users is invalidated; an empty table gives an
    // empty list.
    return RxRoom.createObservable(__db, false, new String[] {"users"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, before the loop, and reused for each row.
          // A missing column throws before any row is read.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSettingsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsUrl");
          final int _cursorIndexOfMetadataUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUploadUrl");
          final int _cursorIndexOfVideoUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUploadUrl");
          final int _cursorIndexOfNotificationTokenRegistrationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTokenRegistrationUrl");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpEmail;
            // Every column is read with getString without an isNull check, matching the insert,
            // which never binds NULL.
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpSettingsUrl;
            _tmpSettingsUrl = _cursor.getString(_cursorIndexOfSettingsUrl);
            final String _tmpMetadataUploadUrl;
            _tmpMetadataUploadUrl = _cursor.getString(_cursorIndexOfMetadataUploadUrl);
            final String _tmpVideoUploadUrl;
            _tmpVideoUploadUrl = _cursor.getString(_cursorIndexOfVideoUploadUrl);
            final String _tmpNotificationTokenRegistrationUrl;
            _tmpNotificationTokenRegistrationUrl = _cursor.getString(_cursorIndexOfNotificationTokenRegistrationUrl);
            _item = new User(_tmpEmail,_tmpDeviceName,_tmpSettingsUrl,_tmpMetadataUploadUrl,_tmpVideoUploadUrl,_tmpNotificationTokenRegistrationUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by all reruns of this callable and is handed back only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty: this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
