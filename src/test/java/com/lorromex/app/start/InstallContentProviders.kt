package com.lorromex.app.start

import com.google.firebase.FirebaseApp
import org.robolectric.internal.TestEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector

/**
 * Under Robolectric the app starts as Android starts it: the manifest's content providers
 * (FirebaseInitProvider among them, which starts Firebase from the google_app_id settings) are
 * created before App.onCreate. Robolectric leaves them out unless its test environment is told to
 * install them; this plugin (registered in META-INF/services) tells it, before every test. Each
 * test's app is a new process as far as Firebase goes: the previous test's FirebaseApp is dropped.
 */
class InstallContentProviders(private val injector: Injector) : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val environment = injector.getInstance(TestEnvironment::class.java)
        environment.javaClass
            .getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        FirebaseApp.clearInstancesForTest()
    }
}
