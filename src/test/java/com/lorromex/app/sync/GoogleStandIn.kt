package com.lorromex.app.sync

import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory

/** Runs stubs/server/google.py for one test and routes the test runtime's requests to Google's hosts there. */
class GoogleStandIn : ServerStandIn("google") {
    override fun before() {
        super.before()
        GoogleRoute.install()
        System.setProperty(GoogleRoute.PROPERTY, url)
    }

    override fun after() {
        System.clearProperty(GoogleRoute.PROPERTY)
        super.after()
    }

    /** Where the stand-in's page at [page] (a Google address) sends the browser: its redirect's Location. */
    fun redirectOf(page: String): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    fun state() = JSONObject(File(data, "state.json").readText())
}

/**
 * The test runtime's route to Google's hosts: https requests to them go to the stand-in the system
 * property names, every other https request as before. The JVM takes one such factory, for all the
 * tests it runs (and all their sandboxes), so the first one installed stays and reads the property.
 */
private object GoogleRoute : URLStreamHandlerFactory {
    const val PROPERTY = "lorromex.google.stand-in"
    private val hosts = setOf("accounts.google.com", "www.googleapis.com", "youtube.googleapis.com")
    private val https = URL("https://localhost/") // made before the factory: it keeps the JDK's own handler

    fun install() = runCatching { URL.setURLStreamHandlerFactory(this) }

    override fun createURLStreamHandler(protocol: String) = if (protocol != "https") null else object : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            val standIn = System.getProperty(PROPERTY)
            return if (standIn != null && u.host in hosts) URL(standIn + u.file).openConnection()
            else URL(https, u.toExternalForm()).openConnection()
        }
    }
}
