package com.lorromex.app.sync

import org.json.JSONObject
import org.junit.rules.ExternalResource
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import java.nio.file.Files

/**
 * Runs stubs/server/google.py on a free loopback port for one test, with its own data folder, and
 * routes the test runtime's requests to Google's hosts there.
 */
class GoogleStandIn : ExternalResource() {
    lateinit var url: String
    lateinit var data: File
    private lateinit var process: Process

    override fun before() {
        val port = ServerSocket(0).use { it.localPort }
        data = Files.createTempDirectory("google").toFile()
        process = ProcessBuilder("python3", "stubs/server/google.py", "--port", "$port", "--data", data.path)
            .redirectErrorStream(true).redirectOutput(File(data, "log.txt")).start()
        url = "http://127.0.0.1:$port"
        val until = System.currentTimeMillis() + 20_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < until) { File(data, "log.txt").readText() }
            Thread.sleep(100)
        }
        GoogleRoute.install()
        System.setProperty(GoogleRoute.PROPERTY, url)
    }

    override fun after() {
        System.clearProperty(GoogleRoute.PROPERTY)
        process.destroy()
        data.deleteRecursively()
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
