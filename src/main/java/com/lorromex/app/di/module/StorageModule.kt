/*
 * Supplies the database and its three DAOs to the Dagger graph, with each provider marked
 * Singleton so every injection site in the component shares one instance. The database comes from
 * AppDatabase.getInstance, and each DAO is read off that database. Each DAO also has a second
 * provider that wraps it in an Observable.
 */
package com.lorromex.app.di.module

import android.content.Context

import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.data.local.SharedUserDao
import com.lorromex.app.data.local.UserDao
import com.lorromex.app.data.local.VideoDao

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideUserDao(database: AppDatabase): UserDao {
        return database.userDao()
    }

    /**
     * Taking dagger.Lazy defers resolving the DAO, and with it the database provider, until
     * something subscribes. Each subscription then emits the same DAO once and completes, on
     * whatever thread subscribed.
     */
    @Provides
    @Singleton
    fun provideAsyncUserDao(userDao: dagger.Lazy<UserDao>) = Observable.create<UserDao> { emitter ->
        emitter.onNext(userDao.get())
        emitter.onComplete()
    }

    @Provides
    @Singleton
    fun provideSharedUserDao(database: AppDatabase): SharedUserDao {
        return database.sharedUserDao()
    }

    @Provides
    @Singleton
    fun provideAsyncSharedUserDao(sharedUserDao: dagger.Lazy<SharedUserDao>) = Observable.create<SharedUserDao> { emitter ->
        emitter.onNext(sharedUserDao.get())
        emitter.onComplete()
    }

    @Provides
    @Singleton
    fun provideVideoDao(database: AppDatabase) : VideoDao {
        return database.videoDao()
    }

    @Provides
    @Singleton
    fun provideAsyncVideoDao(videoDao: dagger.Lazy<VideoDao>) = Observable.create<VideoDao> { emitter ->
        emitter.onNext(videoDao.get())
        emitter.onComplete()
    }
}
