/*
 * Sets up process-wide behavior when the application starts. attachBaseContext first tries to stop
 * the finalizer watchdog daemon. onCreate, through the DaggerApplication superclass, injects the
 * fields and then installs Crashlytics collection, a global RxJava error handler and log-only
 * StrictMode policies. WorkManager gets its configuration from this class as a
 * Configuration.Provider, with a worker factory built from the injected VideoRepository. That
 * configuration must not be requested before injection has run.
 */
package com.lorromex.app

import android.content.Context
import android.os.StrictMode

import androidx.work.Configuration

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.di.component.DaggerAppComponent
import com.lorromex.app.sync.drive.SyncDriveWorkerFactory

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.Executors

import javax.inject.Inject

import timber.log.Timber

class App : DaggerApplication(), Configuration.Provider {

    @Inject
    lateinit var videoRepository: VideoRepository

    /**
     * Each call builds a new cached thread pool and a new factory. Reading the lateinit
     * videoRepository before injection throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setExecutor(Executors.newCachedThreadPool())
            .setWorkerFactory(SyncDriveWorkerFactory(videoRepository))
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Runs before onCreate; any reflection failure is caught and printed, so startup
        // continues.
        fixTimeoutException()
    }

    override fun onCreate() {
        super.onCreate()
        configureCrashlytics()

        // Errors that are NullPointerException, IllegalArgumentException or IllegalStateException,
        // directly or as an UndeliverableException cause, are handed to the current thread's
        // handler. All others are only logged.
        RxJavaPlugins.setErrorHandler { throwable ->
            val error: Throwable? = if (throwable is UndeliverableException) {
                // As UndeliverableException is a wrapper, get the cause of it to get the "real" exception
                throwable.cause
            } else {
                throwable
            }

            // The type checks exclude null, so the later non-null assertion holds; if the thread
            // has no handler, nothing is forwarded.
            if (error is NullPointerException || error is IllegalArgumentException || error is IllegalStateException) {
                // Forward these to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error!!)
            }

            // This runs for every error, forwarded ones included, and logs the wrapper's message.
            Timber.d("Undeliverable exception received, not sure what to do: " + throwable.message)
        }

        // penaltyLog only writes violations to the log; nothing here limits these policies to
        // debug builds.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    // Stops the finalizer watchdog daemon via reflection
    private fun fixTimeoutException() {
        try {
            val c = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            // INSTANCE is a static field, so it is read below with a null receiver.
            val finalizerWatchdogDaemon = c.getDeclaredField("INSTANCE")
            finalizerWatchdogDaemon.isAccessible = true
            // stop is looked up on the superclass; if there is none, the safe calls skip the
            // invocation.
            val method = c.superclass?.getDeclaredMethod("stop")
            method?.isAccessible = true
            method?.invoke(finalizerWatchdogDaemon[null])
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().application(this).build()
    }

    private fun configureCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
