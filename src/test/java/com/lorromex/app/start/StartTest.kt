package com.lorromex.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorromex.app.R
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File

/**
 * The start, as the launcher does it: App, then SOMActivity, whose navigation graph opens the splash
 * and goes on to the recordings list. The screen it reaches is saved as target/start/screen.png and
 * its visible texts as target/start/texts.txt (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun launcherOpensTheRecordingsList() {
        ShadowSettings.setCanDrawOverlays(true) // the bubble's permission, granted on this device
        val app = LaunchedApp(backend) {}
        // without the H.264 codec (its download server is out of reach here) the list opens with
        // the codec dialog over it
        awaitMain { app.nav.currentBackStackEntry?.destination?.id == R.id.openH264DialogFragment }
        assertEquals(R.id.videoListFragment, app.nav.previousBackStackEntry?.destination?.id)

        val screen = app.activity.window.decorView
        val texts = visibleTexts(screen).filter { it.isNotBlank() }
        assertTrue(texts.isNotEmpty())
        val out = File("target/start").apply { mkdirs() }
        File(out, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(texts.joinToString("\n"))
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
