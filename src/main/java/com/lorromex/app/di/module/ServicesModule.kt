/*
 * Creates the app's Retrofit API interfaces and, for each, an Observable that hands the interface
 * out lazily. Each interface comes from one of four named Retrofit bindings, chosen by the
 * qualifier on its parameter. The Observable providers take a Dagger Lazy, so the interface is not
 * built until something subscribes, and subscribing on a background scheduler moves that work off
 * the calling thread. Both kinds are @Singleton, so the plain and Observable forms share one
 * interface instance.
 */
package com.lorromex.app.di.module

import com.lorromex.app.data.remote.DownloadService
import com.lorromex.app.data.remote.SharedUserService
import com.lorromex.app.data.remote.SharedVideoUploadService
import com.lorromex.app.data.remote.StockService
import com.lorromex.app.data.remote.SubscriptionService
import com.lorromex.app.data.remote.UploadService
import com.lorromex.app.data.remote.UserService
import com.lorromex.app.data.remote.VideoService
import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Provides singletons services needed for SOM
 *
 */
@Module
class ServicesModule {

    /**
     * Retrofit.create returns a proxy whose calls become HTTP requests according to the
     * interface's annotations; it throws if UserService is not an interface.
     */
    @Provides
    @Singleton
    fun provideUserService(@Named("retrofit") retrofit: Retrofit): UserService =
            retrofit.create(UserService::class.java)

    /**
     * Observable.create is cold: each subscriber reruns the lambda, but Lazy.get returns the same
     * instance every time, so all subscribers share one UserService.
     */
    @Provides
    @Singleton
    fun provideAsyncUserService(userService: Lazy<UserService>): Observable<UserService> =
            Observable.create { emitter: ObservableEmitter<UserService> ->
                emitter.onNext(userService.get())
                // Completing after the single item lets operators that wait for the end, such as
                // toList or concat, finish.
                emitter.onComplete()
            }

    @Provides
    @Singleton
    fun provideSubscriptionService(@Named("retrofit") retrofit: Retrofit): SubscriptionService =
            retrofit.create(SubscriptionService::class.java)

    /**
     * An exception thrown by get inside the lambda reaches the subscriber's onError rather than
     * the caller.
     */
    @Provides
    @Singleton
    fun provideAsyncSubscriptionService(subscriptionService: Lazy<SubscriptionService>): Observable<SubscriptionService> =
            Observable.create { emitter: ObservableEmitter<SubscriptionService> ->
                emitter.onNext(subscriptionService.get())
                emitter.onComplete()
            }

    @Provides
    @Singleton
    fun provideSharedUserService(@Named("retrofit") retrofit: Retrofit): SharedUserService =
            retrofit.create(SharedUserService::class.java)

    @Provides
    @Singleton
    fun provideAsyncSharedUserService(sharedUserService: Lazy<SharedUserService>): Observable<SharedUserService> =
            Observable.create { emitter: ObservableEmitter<SharedUserService> ->
                emitter.onNext(sharedUserService.get())
                emitter.onComplete()
            }

    /**
     * VideoService shares the default "retrofit" binding with the user, subscription, shared-user
     * and download services.
     */
    @Provides
    @Singleton
    fun provideVideoService(@Named("retrofit") retrofit: Retrofit): VideoService =
            retrofit.create(VideoService::class.java)

    @Provides
    @Singleton
    fun provideAsyncVideoService(videoService: Lazy<VideoService>): Observable<VideoService> =
            Observable.create { emitter: ObservableEmitter<VideoService> ->
                emitter.onNext(videoService.get())
                emitter.onComplete()
            }

    /**
     * UploadService alone in this module uses the "uploadRetrofit" binding, so changing that
     * binding affects only this service here.
     */
    @Provides
    @Singleton
    fun provideUploadService(@Named("uploadRetrofit") retrofit: Retrofit): UploadService =
            retrofit.create(UploadService::class.java)

    @Provides
    @Singleton
    fun provideAsyncUploadService(uploadService: Lazy<UploadService>): Observable<UploadService> =
            Observable.create { emitter: ObservableEmitter<UploadService> ->
                emitter.onNext(uploadService.get())
                emitter.onComplete()
            }

    /**
     * Likewise the only consumer here of the "sharedVideoUploadRetrofit" binding.
     */
    @Provides
    @Singleton
    fun provideSharedVideoUploadService(@Named("sharedVideoUploadRetrofit") retrofit: Retrofit): SharedVideoUploadService =
            retrofit.create(SharedVideoUploadService::class.java)

    @Provides
    @Singleton
    fun provideAsyncSharedVideoUploadService(sharedVideoUploadService: Lazy<SharedVideoUploadService>): Observable<SharedVideoUploadService> =
            Observable.create { emitter: ObservableEmitter<SharedVideoUploadService> ->
                emitter.onNext(sharedVideoUploadService.get())
                emitter.onComplete()
            }

    @Provides
    @Singleton
    fun provideDownloadService(@Named("retrofit") retrofit: Retrofit): DownloadService =
            retrofit.create(DownloadService::class.java)

    @Provides
    @Singleton
    fun provideAsyncDownloadService(downloadService: Lazy<DownloadService>): Observable<DownloadService> =
            Observable.create { emitter: ObservableEmitter<DownloadService> ->
                emitter.onNext(downloadService.get())
                emitter.onComplete()
            }

    /**
     * StockService is the only interface here built from the "stockRetrofit" binding.
     */
    @Provides
    @Singleton
    fun provideStockService(@Named("stockRetrofit") retrofit: Retrofit): StockService =
            retrofit.create(StockService::class.java)

    /**
     * The Observable itself is a singleton, so every injection point receives the same cold source
     * object.
     */
    @Provides
    @Singleton
    fun provideAsyncStockService(stockService: Lazy<StockService>): Observable<StockService> =
            Observable.create { emitter: ObservableEmitter<StockService> ->
                emitter.onNext(stockService.get())
                emitter.onComplete()
            }

}
