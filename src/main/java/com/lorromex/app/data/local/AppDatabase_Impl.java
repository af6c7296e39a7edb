/*
 * Sets up the app's local SQLite store through Room, at schema version 5, with three tables:
 * users, shared_users and videos. On first creation the open helper's delegate runs the CREATE
 * statements and writes the identity hash into room_master_table. On each open it checks that hash
 * and then validates every table against the expected columns. The same three table names feed the
 * invalidation tracker and clearAllTables. Each DAO is built lazily, once per database instance,
 * and all of them share this database's open helper.
 */
package com.lorromex.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO built inside the synchronized block is seen fully built by threads that
  // read it without the lock.
  private volatile UserDao _userDao;

  private volatile SharedUserDao _sharedUserDao;

  private volatile VideoDao _videoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is what RoomOpenHelper compares with the stored version to decide whether
    // migrations must run. The first string passed after the delegate must equal the value
    // createAllTables writes into room_master_table, because on open RoomOpenHelper compares the
    // stored hash with it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`email` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `settingsUrl` TEXT NOT NULL, `metadataUploadUrl` TEXT NOT NULL, `videoUploadUrl` TEXT NOT NULL, `notificationTokenRegistrationUrl` TEXT NOT NULL, PRIMARY KEY(`email`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `shared_users` (`email` TEXT NOT NULL, `createUploadUrl` TEXT NOT NULL, `channelsUrl` TEXT NOT NULL, `searchableOptions` TEXT NOT NULL, `planName` TEXT DEFAULT 'team', PRIMARY KEY(`email`))");
        // Only id auto-increments. stockIdUsed defaults to '' and is NOT NULL, while dateAdded,
        // playbackUrl, publishedAt and codec accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `filename` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `dateAdded` INTEGER DEFAULT 0, `playbackUrl` TEXT, `publishedAt` INTEGER, `stockIdUsed` TEXT NOT NULL DEFAULT '', `codec` TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row, however many
        // times this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1f5a0a3b1c2d4e5f60718293a4b5c6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs when a destructive migration falls back to rebuilding. All rows in the three tables
        // are lost, and registered callbacks are told afterwards through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `shared_users`");
        db.execSQL("DROP TABLE IF EXISTS `videos`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries or observes tables already works against this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes its name, SQL type, not-null flag and primary-key position (0 for
        // none). For example, email here is TEXT, not null, primary key position 1, so the table
        // read from disk must show the same values or validation fails.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(6);
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("settingsUrl", new TableInfo.Column("settingsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("metadataUploadUrl", new TableInfo.Column("metadataUploadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("videoUploadUrl", new TableInfo.Column("videoUploadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("notificationTokenRegistrationUrl", new TableInfo.Column("notificationTokenRegistrationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read looks at the actual table on disk. A missing table reads as one with no
        // columns, which makes the comparison unequal.
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // Returns at the first table that does not match, so the message describes only that one
          // table; any later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "users(com.lorromex.app.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsSharedUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsSharedUsers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedUsers.put("createUploadUrl", new TableInfo.Column("createUploadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedUsers.put("channelsUrl", new TableInfo.Column("channelsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedUsers.put("searchableOptions", new TableInfo.Column("searchableOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not null is false here because the CREATE statement gives planName a DEFAULT 'team' but
        // no NOT NULL.
        _columnsSharedUsers.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSharedUsers = new TableInfo("shared_users", _columnsSharedUsers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSharedUsers = TableInfo.read(db, "shared_users");
        if (!_infoSharedUsers.equals(_existingSharedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "shared_users(com.lorromex.app.model.SharedUser).\n"
                  + " Expected:\n" + _infoSharedUsers + "\n"
                  + " Found:\n" + _existingSharedUsers);
        }
        // The column order in this map does not matter, only each column's attributes do, but all
        // 11 CREATE columns must be present.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(11);
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("playbackUrl", new TableInfo.Column("playbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("stockIdUsed", new TableInfo.Column("stockIdUsed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("codec", new TableInfo.Column("codec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVideos = TableInfo.read(db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.lorromex.app.model.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Reached only when users, shared_users and videos all match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1f5a0a3b1c2d4e5f60718293a4b5c6", "0c9d8e7f6a5b4c3d2e1f0a9b8c7d6e5f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation used is whatever the
    // database builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables. Observers are notified about changes to these three
    // tables only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","shared_users","videos");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together or not at all; the tables and their schema stay in
      // place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `shared_users`");
      _db.execSQL("DELETE FROM `videos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a DELETE throws. The full WAL checkpoint writes the log back into the main
      // file first, so the VACUUM that follows can shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs, so
    // Room can check them against the converters the builder was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SharedUserDao.class, SharedUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the lock
    // the field is checked again, so two racing callers still end up sharing one UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SharedUserDao sharedUserDao() {
    // The same lazy pattern applies here: at most one SharedUserDao_Impl is built per database.
    if (_sharedUserDao != null) {
      return _sharedUserDao;
    } else {
      synchronized(this) {
        if(_sharedUserDao == null) {
          _sharedUserDao = new SharedUserDao_Impl(this);
        }
        return _sharedUserDao;
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    // The same lazy pattern applies here: at most one VideoDao_Impl is built per database.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
