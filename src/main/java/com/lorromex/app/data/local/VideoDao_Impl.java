/*
 * Stores Video objects in the `videos` table of a Room database and reads them back. The
 * constructor builds four statement adapters once, and the write methods share them: two kinds of
 * insert, a delete and an update. insert runs at once on the calling thread. Every other method
 * returns an RxJava Single whose body only runs on subscription, either inside its own transaction
 * or as a bound query. Each read looks up the result columns by name and rebuilds each row into a
 * Video, mapping SQL NULL in nullable columns to a Java null.
 */
package com.lorromex.app.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorromex.app.model.Video;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Database that every method runs against; all transactions, adapters and queries in this class
  // go through this one instance.
  private final RoomDatabase db;

  // Used only by insert. The OR ABORT clause makes a constraint conflict throw, so insert's
  // transaction ends without being marked successful and is rolled back.
  private final EntityInsertionAdapter<Video> insertionAdapter;

  // Used only by insertAll. The OR IGNORE clause skips a conflicting row instead of failing, so
  // the rest of the batch is still written.
  private final EntityInsertionAdapter<Video> insertOrIgnoreAdapter;

  // Matches rows by id alone, so only the id of each Video passed to deleteVideos matters.
  private final EntityDeletionOrUpdateAdapter<Video> deletionAdapter;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Video> updateAdapter;

  public VideoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Video with id 0 gets a key chosen by
        // SQLite when the key is a rowid alias. Any other id, such as 7, is stored as given.
        return "INSERT OR ABORT INTO `videos` (`id`,`uri`,`filename`,`durationMs`,`resolution`,`uploaded`,`dateAdded`,`playbackUrl`,`publishedAt`,`stockIdUsed`,`codec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video entity) {
        // Placeholder numbers follow the column list in createQuery: 1 is id and 11 is codec.
        // Reordering either side without the other would write values into the wrong columns.
        stmt.bindLong(1, entity.getId());
        // uri, filename, resolution and stockIdUsed are bound with no null check. The nullable
        // fields below are sent through bindNull instead.
        stmt.bindString(2, entity.getUri());
        stmt.bindString(3, entity.getFilename());
        stmt.bindLong(4, entity.getDurationMs());
        stmt.bindString(5, entity.getResolution());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. The readers turn any
        // nonzero value back into true.
        _tmp = entity.getUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // A missing dateAdded is written as SQL NULL rather than 0, so the readers can tell
        // "absent" apart from a real 0.
        if (entity.getDateAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getDateAdded());
        }
        if (entity.getPlaybackUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPlaybackUrl());
        }
        if (entity.getPublishedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getPublishedAt());
        }
        stmt.bindString(10, entity.getStockIdUsed());
        if (entity.getCodec() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCodec());
        }
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `videos` (`id`,`uri`,`filename`,`durationMs`,`resolution`,`uploaded`,`dateAdded`,`playbackUrl`,`publishedAt`,`stockIdUsed`,`codec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video entity) {
        // Same bindings as insertionAdapter, with the same placeholder order. Keep the two in step
        // with each other and with the column list above.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getUri());
        stmt.bindString(3, entity.getFilename());
        stmt.bindLong(4, entity.getDurationMs());
        stmt.bindString(5, entity.getResolution());
        final int _tmp;
        _tmp = entity.getUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getDateAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getDateAdded());
        }
        if (entity.getPlaybackUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPlaybackUrl());
        }
        if (entity.getPublishedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getPublishedAt());
        }
        stmt.bindString(10, entity.getStockIdUsed());
        if (entity.getCodec() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCodec());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so a Video whose other fields are stale still deletes the row with
        // that id. An id with no row deletes nothing.
        return "DELETE FROM `videos` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // id appears twice. Placeholder 1 sets the column and placeholder 12 selects the row, and
        // both are bound from getId, so the id is rewritten to itself.
        return "UPDATE OR ABORT `videos` SET `id` = ?,`uri` = ?,`filename` = ?,`durationMs` = ?,`resolution` = ?,`uploaded` = ?,`dateAdded` = ?,`playbackUrl` = ?,`publishedAt` = ?,`stockIdUsed` = ?,`codec` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getUri());
        stmt.bindString(3, entity.getFilename());
        stmt.bindLong(4, entity.getDurationMs());
        stmt.bindString(5, entity.getResolution());
        final int _tmp;
        _tmp = entity.getUploaded() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getDateAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getDateAdded());
        }
        if (entity.getPlaybackUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPlaybackUrl());
        }
        if (entity.getPublishedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getPublishedAt());
        }
        stmt.bindString(10, entity.getStockIdUsed());
        if (entity.getCodec() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCodec());
        }
        // WHERE placeholder. If no row has this id, the update changes nothing and raises no
        // error.
        stmt.bindLong(12, entity.getId());
      }
    };
  }

  // The only write that runs synchronously on the caller's thread rather than through a Single.
  @Override
  public void insert(final Video video) {
    db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran first. If the insert throws, the
    // finally block ends the transaction unmarked and the insert is rolled back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(video);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Long[]> insertAll(final List<Video> videos) {
    // Nothing is written until the Single is subscribed. Each subscription runs the whole batch
    // again in a fresh transaction, so subscribing twice inserts twice.
    return Single.fromCallable(new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one boxed id per input Video, in input order. A row skipped by OR IGNORE gets
          // -1 from SQLite, so two videos where the second conflicts could give [5, -1].
          Long[] _result = insertOrIgnoreAdapter.insertAndReturnIdsArrayBox(videos);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Unit> deleteVideos(final Video... videos) {
    return Single.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All deletes share one transaction, so they commit together. Passing no videos still
          // commits an empty transaction and emits Unit.
          deletionAdapter.handleMultiple(videos);
          db.setTransactionSuccessful();
          // Unit.INSTANCE is emitted because a Single cannot emit null.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Unit> update(final Video... videos) {
    return Single.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every update shares one transaction. An OR ABORT conflict on any element throws before
          // setTransactionSuccessful, so the whole batch is rolled back.
          updateAdapter.handleMultiple(videos);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Video>> getVideos() {
    final String _sql = "SELECT * FROM videos";
    // The statement takes no arguments and is acquired when getVideos is called, not on
    // subscription. It stays held until finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        // Passes false so the cursor is not copied, and null so the query has no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfPlaybackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfStockIdUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "stockIdUsed");
          final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
          // Presized to the row count. An empty table gives an empty list rather than an error.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            final long _tmpDurationMs;
            _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final boolean _tmpUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            // Any nonzero stored value maps to true; for example, 2 reads back as true.
            _tmpUploaded = _tmp != 0;
            final Long _tmpDateAdded;
            // isNull is checked before getLong because reading a NULL as a long yields 0. The
            // check keeps an absent dateAdded as null.
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpPlaybackUrl;
            if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
              _tmpPlaybackUrl = null;
            } else {
              _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl);
            }
            final Long _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            }
            final String _tmpStockIdUsed;
            _tmpStockIdUsed = _cursor.getString(_cursorIndexOfStockIdUsed);
            final String _tmpCodec;
            if (_cursor.isNull(_cursorIndexOfCodec)) {
              _tmpCodec = null;
            } else {
              _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
            }
            // Arguments are positional and must stay in the order of Video's constructor, which
            // differs from cursor column order only by name lookup above.
            _item = new Video(_tmpId,_tmpUri,_tmpFilename,_tmpDurationMs,_tmpResolution,_tmpUploaded,_tmpDateAdded,_tmpPlaybackUrl,_tmpPublishedAt,_tmpStockIdUsed,_tmpCodec);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is garbage-collected. Until then the same
      // Single can be subscribed again and reruns the query with the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Video> getVideo(final long id) {
    final String _sql = "SELECT * FROM videos WHERE id = ?";
    // The id is bound here, when getVideo is called, so it is fixed into the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Video>() {
      @Override
      public Video call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfPlaybackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfStockIdUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "stockIdUsed");
          final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
          final Video _result;
          // Only the first row is read; further rows, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            final long _tmpDurationMs;
            _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final boolean _tmpUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp != 0;
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpPlaybackUrl;
            if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
              _tmpPlaybackUrl = null;
            } else {
              _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl);
            }
            final Long _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            }
            final String _tmpStockIdUsed;
            _tmpStockIdUsed = _cursor.getString(_cursorIndexOfStockIdUsed);
            final String _tmpCodec;
            if (_cursor.isNull(_cursorIndexOfCodec)) {
              _tmpCodec = null;
            } else {
              _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
            }
            _result = new Video(_tmpId,_tmpUri,_tmpFilename,_tmpDurationMs,_tmpResolution,_tmpUploaded,_tmpDateAdded,_tmpPlaybackUrl,_tmpPublishedAt,_tmpStockIdUsed,_tmpCodec);
          } else {
            _result = null;
          }
          // A missing row is reported as an EmptyResultSetException through the Single's error
          // path, with the SQL in its message. For example, getVideo(42) with no row 42 errors
          // instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<List<Video>> findByIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id. Three ids give "SELECT * FROM videos WHERE id IN (?,?,?)" and
    // an argument count of 3. An empty list gives "IN ()".
    _stringBuilder.append("SELECT * FROM videos WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order to placeholders 1..n. bindLong takes a primitive, so each Long is
    // unboxed here, and a null element would throw NullPointerException.
    for (Long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfPlaybackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfStockIdUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "stockIdUsed");
          final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
          // Rows come back in database order, not in the order of ids. A repeated id does not
          // repeat its row, and ids with no row are simply absent.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            final long _tmpDurationMs;
            _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final boolean _tmpUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp != 0;
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpPlaybackUrl;
            if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
              _tmpPlaybackUrl = null;
            } else {
              _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl);
            }
            final Long _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            }
            final String _tmpStockIdUsed;
            _tmpStockIdUsed = _cursor.getString(_cursorIndexOfStockIdUsed);
            final String _tmpCodec;
            if (_cursor.isNull(_cursorIndexOfCodec)) {
              _tmpCodec = null;
            } else {
              _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
            }
            _item_1 = new Video(_tmpId,_tmpUri,_tmpFilename,_tmpDurationMs,_tmpResolution,_tmpUploaded,_tmpDateAdded,_tmpPlaybackUrl,_tmpPublishedAt,_tmpStockIdUsed,_tmpCodec);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getVideos, the statement with its bound ids is kept until the callable is collected,
      // so resubscribing reuses the same id list.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the shared immutable list from Collections.emptyList, so callers must not add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
