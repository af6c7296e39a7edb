/*
 * Test helpers that stand in for the device while the app records. await steps the main looper in
 * 25 ms slices until a condition holds, within the limit it passes to awaitMain. startedService
 * takes the app's next started service of a type, lists it as running and creates it with a start
 * command. allowedCapture builds the capture prompt's result, a binder that answers as an
 * IMediaProjection.
 */
package com.lorromex.app.recording

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import com.lorromex.app.sync.awaitMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.lang.reflect.Proxy
import java.time.Duration

/** Runs the main looper until [done] holds, its clock keeping pace with the real one. */
fun await(done: () -> Boolean) = awaitMain(60_000) {
    // Each pass moves the looper's clock 25 ms and runs what falls due, so posted delays elapse.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
    done()
}

/** The next [type] the app started, run as Android runs it (and listed as running). */
fun <T : Service> startedService(type: Class<T>): ServiceController<T> {
    val context = RuntimeEnvironment.getApplication()
    var intent: Intent? = null
    await {
        // Draining the queue drops intents for other services, so later calls cannot find them.
        intent = generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == type.name }
        intent != null
    }
    val activityManager = context.getSystemService(ActivityManager::class.java)
    // Appending keeps services listed earlier, so the app's running-service checks find every
    // service started this way.
    shadowOf(activityManager).setServices(activityManager.getRunningServices(Int.MAX_VALUE) +
        ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, type) })
    return Robolectric.buildService(type, intent).create().startCommand(0, 1)
}

/** What the system's screen-capture prompt hands back when the user allows it. */
fun allowedCapture(): Intent {
    val token = Binder()
    val projection = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, m, _ ->
        when (m.returnType) {
            Boolean::class.javaPrimitiveType -> true
            Int::class.javaPrimitiveType -> 0
            IBinder::class.java -> token
            else -> null
        }
    } as IMediaProjection
    // With the interface attached, queryLocalInterface returns the proxy, so the app's asInterface
    // uses it in process.
    token.attachInterface(projection, "android.media.projection.IMediaProjection")
    return Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token) })
}
