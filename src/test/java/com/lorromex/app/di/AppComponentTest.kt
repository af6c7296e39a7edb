/*
 * Builds the app's real dependency graph on Robolectric's application and checks that it fills
 * App's fields and SOMActivity's injected fields, and that singletons are shared between
 * activities.
 */
package com.lorromex.app.di

import com.lorromex.app.App
import com.lorromex.app.di.component.DaggerAppComponent
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.videos.VideoViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun theComponentBuildsAppsGraphAndInjectsSOMActivity() {
        // The App is made by hand rather than taken from Robolectric; the component gets
        // Robolectric's application as its Application and then injects this App.
        val app = App()
        DaggerAppComponent.builder().application(RuntimeEnvironment.getApplication()).build().inject(app)
        assertNotNull(app.videoRepository)

        // SOMActivity is injected through App's dispatching injector, as AndroidInjection does.
        val activity = SOMActivity()
        app.androidInjector().inject(activity)
        // The injected view model factory must be able to build VideoViewModel, not merely be
        // present.
        assertTrue(activity.viewModelFactory.create(VideoViewModel::class.java) is VideoViewModel)
        assertNotNull(activity.fileManager)
        assertNotNull(activity.recordingSession)
        assertNotNull(activity.videoRecorder)
        assertNotNull(activity.syncManager)
        assertNotNull(activity.preferenceManager)
        assertNotNull(activity.amplitudeLogger)
        assertNotNull(activity.updateManager)
        assertNotNull(activity.sharingRepository)

        // Singletons are shared by every activity the app injects.
        val second = SOMActivity()
        app.androidInjector().inject(second)
        // assertSame checks identity: both activities must hold the very same singleton objects.
        assertSame(activity.fileManager, second.fileManager)
        assertSame(activity.syncManager, second.syncManager)
    }
}
