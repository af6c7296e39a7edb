/*
 * Defines the Room database for users, shared users and videos, handed out as one lazily built
 * instance per process. Callers reach the DAOs through getInstance. When the file opens, Room runs
 * the chained migrations in order, so a database at any version from 1 to 4 reaches version 5 by
 * adding columns instead of being rebuilt.
 */
package com.lorromex.app.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.User
import com.lorromex.app.model.Video

@Database(
    version = 5,
    entities = [User::class, SharedUser::class, Video::class],
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun sharedUserDao(): SharedUserDao

    abstract fun videoDao(): VideoDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Double-checked locking: the unlocked read of the volatile field is the fast path, and
         * the second check inside the lock stops two threads that both saw null from each building
         * a database.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Only the context from the first getInstance call gets here, because later calls return
         * the cached instance and ignore their argument.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "screencast-o-matic-db"
            ).addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5
            )
            .build()
        }

        /**
         * Existing shared_users rows get 'team' as planName, and the column stays nullable.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE shared_users ADD COLUMN planName TEXT DEFAULT 'team'")
            }
        }
        /**
         * Rows already in videos get dateAdded 0, so getVideos' descending order puts them after
         * every newer video.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE videos ADD COLUMN dateAdded INTEGER DEFAULT 0")
            }
        }

        /**
         * SQLite will not add a NOT NULL column to a table without a default, so the empty-string
         * DEFAULT is what lets this run on a table that already has rows.
         */
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE videos ADD COLUMN stockIdUsed TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Rows that already exist get a null codec.
         */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE videos ADD COLUMN codec TEXT DEFAULT NULL")
            }
        }
    }
}
