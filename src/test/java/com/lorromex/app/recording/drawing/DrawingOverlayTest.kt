/*
 * Drives ChromeosDrawingOverlay end to end in native graphics mode. show puts the drawing view
 * into a given container and adds the toolkit as a window of its own. The toolkit's controls then
 * act on the canvas. The WindowManager is wrapped so that each addView is recorded and still
 * reaches the real manager, which lets the test find the toolkit. Touches go through
 * dispatchTouchEvent so the view's own touch routing runs. The main looper is idled after show,
 * after a tool change and after hide, because those take effect through posted work.
 */
package com.lorromex.app.recording.drawing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lorromex.app.R
import com.lorromex.app.recording.chromeos.ChromeosDrawingOverlay
import com.lorromex.app.recording.chromeos.FSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingOverlayTest {

    /**
     * idle runs every message already queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are both the current uptime, and the meta state is 0.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun drawnOnTheScreenWithTheToolkitAsTheRecordingMenuTogglesIt() {
        val app = RuntimeEnvironment.getApplication()
        val windowManager = app.getSystemService(WindowManager::class.java)
        val added = mutableListOf<View>()
        // Delegation with by forwards every other WindowManager call unchanged; only the
        // two-argument addView is intercepted.
        val overlay = ChromeosDrawingOverlay(app, object : WindowManager by windowManager {
            override fun addView(view: View, params: ViewGroup.LayoutParams) {
                added += view
                windowManager.addView(view, params)
            }
        })

        // the recording overlay's window, its frame first
        val container = FrameLayout(app).apply { addView(View(app)) }
        // The container is attached to an overlay window before show, and the test expects the
        // drawing view inside it to be attached and laid out with a non-zero size.
        windowManager.addView(container, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY))
        overlay.show(container)
        idle()
        assertTrue(overlay.isShown)
        // Index 1 skips the frame view the container already holds at 0. single() also asserts
        // that show added exactly one window.
        val (drawing, toolkit) = container.getChildAt(1) to added.single()
        assertTrue(drawing.isAttachedToWindow && toolkit.isAttachedToWindow)
        assertTrue(drawing.width > 0 && drawing.height > 0)
        val canvas = drawing.findViewById<DrawingCanvas>(R.id.drawingCanvas)
        val undo = toolkit.findViewById<View>(R.id.undoButton)
        val redo = toolkit.findViewById<View>(R.id.redoButton)
        // With nothing drawn there is nothing to undo, so the undo button is not clickable.
        assertFalse(undo.isClickable)

        // Every dropdown row of every toolkit spinner binds in its layout.
        listOf(
            R.id.toolSpinner, R.id.colorSpinner, R.id.strokeSpinner, R.id.fontFamilySpinner,
            R.id.fontSizeSpinner, R.id.textColorSpinner, R.id.textBackgroundColorSpinner,
            R.id.eraserSpinner, R.id.cursorSpinner
        ).forEach { id ->
            val spinner = toolkit.findViewById<FSpinner>(id)
            // Each row is bound with a null convertView, so every dropdown row inflates and binds
            // once, and a failing row throws here.
            for (i in 0 until spinner.adapter.count) spinner.adapter.getDropDownView(i, null, spinner)
        }
        // The text background's row, bound again as an adapter view recycles it, still shows one icon and one colour.
        val textBackground = toolkit.findViewById<FSpinner>(R.id.textBackgroundColorSpinner)
        // The first call inflates the row; the second passes it back as convertView, the way a
        // recycling adapter view does. The expected two children in leadingVGrid show that
        // rebinding does not append views.
        val row = textBackground.adapter.getView(0, null, textBackground)
        textBackground.adapter.getView(0, row, textBackground)
        assertEquals(2, row.findViewById<ViewGroup>(R.id.leadingVGrid).childCount)

        fun drag() {
            touch(drawing, MotionEvent.ACTION_DOWN, 20f, 30f)
            touch(drawing, MotionEvent.ACTION_MOVE, 120f, 90f)
            touch(drawing, MotionEvent.ACTION_UP, 120f, 90f)
        }
        // The toolkit starts on the pencil, as the drawing view does.
        drag()
        // With no tool chosen, a drag makes a Free entity, and the first entity makes undo
        // clickable.
        assertTrue(canvas.state.entities.single() is Free)
        assertTrue(undo.isClickable)

        // The selection index is the EntityType ordinal, so the spinner's rows follow the enum's
        // order. The change reaches the canvas through the looper, so the queue is idled before
        // drawing.
        toolkit.findViewById<FSpinner>(R.id.toolSpinner).setSelection(EntityType.Oval.ordinal)
        idle()
        assertEquals(View.GONE, toolkit.findViewById<View>(R.id.eraserSpinner).visibility)
        drag()
        assertTrue(canvas.state.entities.last() is Oval)

        // Undo drops the oval and leaves the Free stroke; redo brings the oval back, and delete
        // then removes every entity.
        undo.performClick()
        assertEquals(1, canvas.state.entities.size)
        assertTrue(redo.isClickable)
        redo.performClick()
        assertTrue(canvas.state.entities.last() is Oval)
        toolkit.findViewById<View>(R.id.deleteButton).performClick()
        assertTrue(canvas.state.entities.isEmpty())

        // hide detaches both the drawing view and the toolkit window.
        overlay.hide()
        idle()
        assertFalse(overlay.isShown)
        assertFalse(drawing.isAttachedToWindow || toolkit.isAttachedToWindow)
    }
}
