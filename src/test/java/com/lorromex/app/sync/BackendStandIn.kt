package com.lorromex.app.sync

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.amplitude.api.Amplitude
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.di.component.DaggerAppComponent
import com.lorromex.app.ui.SOMActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.file.Files

/** Runs stubs/server/[name].py on a free loopback port for one test, with its own data folder. */
open class ServerStandIn(private val name: String) : ExternalResource() {
    lateinit var url: String
    lateinit var data: File
    private lateinit var process: Process

    override fun before() {
        val port = ServerSocket(0).use { it.localPort }
        data = Files.createTempDirectory(name).toFile()
        process = ProcessBuilder("python3", "stubs/server/$name.py", "--port", "$port", "--data", data.path)
            .redirectErrorStream(true).redirectOutput(File(data, "log.txt")).start()
        url = "http://127.0.0.1:$port"
        val until = System.currentTimeMillis() + 20_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < until) { File(data, "log.txt").readText() }
            Thread.sleep(100)
        }
    }

    override fun after() {
        process.destroy()
        data.deleteRecursively()
    }
}

/** The app's backend stand-in (stubs/server/backend.py) for one test. */
class BackendStandIn : ServerStandIn("backend") {
    override fun before() {
        // each test is a new process: no database left open by the test before (the app keeps it in a static)
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.before()
    }

    /** What a browser opening [path] is sent on to: the Location of the stand-in's redirect. */
    fun redirectOf(path: String): String {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    fun state(): String = File(data, "state.json").readText()
}

/** Runs the main looper until [done] holds, letting Rx io threads finish their requests. */
fun awaitMain(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val until = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < until) { "timed out" }
        Thread.sleep(25)
    }
}

/** SOMActivity started as the launcher starts it, with the SOM host pointed at [backend]. */
class LaunchedApp(backend: BackendStandIn, setup: PreferenceManager.() -> Unit) {
    init {
        Amplitude.clearInstances() // the analytics client is static: a new one for this backend
    }

    val pref = PreferenceManager(RuntimeEnvironment.getApplication()).apply { saveSOMHost(backend.url); setup() }

    init {
        // the app reads the stored host as it builds its graph (analytics, Retrofit): build it again, as a start with it stored does
        (RuntimeEnvironment.getApplication() as App).let { DaggerAppComponent.builder().application(it).build().inject(it) }
    }

    val controller: ActivityController<SOMActivity> = Robolectric.buildActivity(
        SOMActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()
    val activity: SOMActivity get() = controller.get()
    val users: UserViewModel get() = ViewModelProvider(activity, activity.viewModelFactory)[UserViewModel::class.java]
    val nav get() = activity.findNavController(R.id.navHostFragment)

    /** A lorromex:// link opened while the app runs, as the browser hands it over. */
    fun open(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The start is over: the splash has moved on and the codec check (no codec here) has put its dialog over the list. */
    fun settle() = awaitMain { nav.currentDestination?.id == R.id.openH264DialogFragment }

    fun shown(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.last()
}
