/*
 * Stores SharedUser rows in the shared_users table through Room and reads them back, either as a
 * list or by email. Writes run synchronously on the caller's thread, each in its own transaction.
 * Both queries return Observables that rerun whenever the table changes. Inserts and reads pass
 * the searchable options map through one converter, and both queries build entities with
 * readSharedUser, so its columns must match the insert statement.
 */
package com.lorromex.app.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorromex.app.model.SharedUser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedUserDao_Impl implements SharedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SharedUser> __insertionAdapterOfSharedUser;

  // Turns the options map into the stored string on insert and back into a map on read. The two
  // directions must stay inverse, or options come back changed.
  private final SearchableOptionsConverter __searchableOptionsConverter = new SearchableOptionsConverter();

  private final EntityDeletionOrUpdateAdapter<SharedUser> __deletionAdapterOfSharedUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SharedUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSharedUser = new EntityInsertionAdapter<SharedUser>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a row that breaks a key or unique constraint makes the insert throw, and that
        // call commits nothing.
        return "INSERT OR ABORT INTO `shared_users` (`email`,`createUploadUrl`,`channelsUrl`,`searchableOptions`,`planName`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SharedUser entity) {
        // Only planName is null-checked; the other four values go straight to bindString, so they
        // must be non-null.
        stmt.bindString(1, entity.getEmail());
        stmt.bindString(2, entity.getCreateUploadUrl());
        stmt.bindString(3, entity.getChannelsUrl());
        final String _tmp = __searchableOptionsConverter.searchableOptionsToStoredString(entity.getSearchableOptions());
        stmt.bindString(4, _tmp);
        if (entity.getPlanName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPlanName());
        }
      }
    };
    this.__deletionAdapterOfSharedUser = new EntityDeletionOrUpdateAdapter<SharedUser>(__db) {
      @Override
      protected String createQuery() {
        // Rows match on email alone and the entity's other fields are ignored. An email with no
        // row deletes nothing, without error.
        return "DELETE FROM `shared_users` WHERE `email` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SharedUser entity) {
        stmt.bindString(1, entity.getEmail());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "DELETE FROM shared_users";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SharedUser sharedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSharedUser.insert(sharedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SharedUser sharedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSharedUser.handle(sharedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // shared statement is returned even when the delete or commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<SharedUser>> getAll() {
    final String _sql = "SELECT * FROM shared_users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to shared_users reruns the query and emits a fresh list; an empty table yields an
    // empty list.
    return RxRoom.createObservable(__db, false, new String[] {"shared_users"}, new Callable<List<SharedUser>>() {
      @Override
      public List<SharedUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SharedUser> _result = new ArrayList<SharedUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readSharedUser(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every rerun of this callable, so it is returned only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<SharedUser> findByEmail(final String email) {
    final String _sql = "SELECT * FROM shared_users WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email is bound as SQL NULL, and email = NULL matches no row, so the lookup finds
    // nothing.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return RxRoom.createObservable(__db, false, new String[] {"shared_users"}, new Callable<SharedUser>() {
      @Override
      public SharedUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SharedUser _result;
          // LIMIT 1 yields at most one row; no match gives a null result rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = readSharedUser(_cursor);
          } else {
            _result = null;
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

  // Maps the cursor's current row into a SharedUser; the caller positions and closes the cursor.
  // Column indexes are looked up by name on every call, and a missing column throws
  // IllegalArgumentException.
  private SharedUser readSharedUser(Cursor _cursor) {
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfCreateUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "createUploadUrl");
    final int _cursorIndexOfChannelsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channelsUrl");
    final int _cursorIndexOfSearchableOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "searchableOptions");
    final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
    final String _tmpEmail;
    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
    final String _tmpCreateUploadUrl;
    _tmpCreateUploadUrl = _cursor.getString(_cursorIndexOfCreateUploadUrl);
    final String _tmpChannelsUrl;
    _tmpChannelsUrl = _cursor.getString(_cursorIndexOfChannelsUrl);
    final Map<String, Integer> _tmpSearchableOptions;
    final String _tmp;
    _tmp = _cursor.getString(_cursorIndexOfSearchableOptions);
    _tmpSearchableOptions = __searchableOptionsConverter.storedStringToSearchableOptions(_tmp);
    final String _tmpPlanName;
    // planName is the one nullable column: NULL reads back as null, so an entity inserted without
    // a plan name round-trips unchanged.
    if (_cursor.isNull(_cursorIndexOfPlanName)) {
      _tmpPlanName = null;
    } else {
      _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
    }
    return new SharedUser(_tmpEmail,_tmpCreateUploadUrl,_tmpChannelsUrl,_tmpSearchableOptions,_tmpPlanName);
  }

  // Empty because no converter has to be handed in from outside; the options converter is created
  // in a field here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
