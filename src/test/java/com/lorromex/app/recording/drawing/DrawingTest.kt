/*
 * Tests the drawing model and its views. It covers the entity kinds createObject builds and their
 * bounding boxes, how DrawingCanvas turns touches into entities, the pixels Renderer writes when
 * an eraser follows a line, and DrawingView's undo, redo, clear and text editing. Touches are
 * passed straight to the canvas's onTouchEvent. DrawingCanvas.Listener reports each added entity
 * and each state change. DrawingView.Listener reports the undo and redo stacks, whose sizes serve
 * as step counts.
 */
package com.lorromex.app.recording.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {

    /**
     * onTouchEvent is called directly, so no parent dispatch or interception is involved.
     */
    private fun touch(canvas: DrawingCanvas, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        canvas.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun shapesSpanTheirPointsWhateverTheDragDirection() {
        // The line is drawn from (50,80) back to (10,20), and the box is still RectF(10,20,50,80),
        // with left and top as the smaller values.
        val line = createObject(EntityType.Line).apply { from(50f, 80f); to(10f, 20f) }
        assertEquals(RectF(10f, 20f, 50f, 80f), line.boundingBox)

        val free = createObject(EntityType.Pencil).apply { from(5f, 5f) }
        // A pencil with only its start point has no box.
        assertNull(free.boundingBox)
        // After the points (1,9) and (7,3), the box spans the least and greatest x and y of all
        // points, x 1..7 and y 3..9; the start point (5,5) lies inside.
        free.to(1f, 9f)
        free.to(7f, 3f)
        assertEquals(RectF(1f, 3f, 7f, 9f), free.boundingBox)

        assertTrue(createObject(EntityType.Rectangle) is Rect)
        assertTrue(createObject(EntityType.Text) is TextArea)
    }

    @Test
    fun aDragAddsOneEntityAndATapAddsNone() {
        val canvas = DrawingCanvas(RuntimeEnvironment.getApplication())
        val added = mutableListOf<Entity>()
        canvas.entityType = EntityType.Oval
        // The anonymous listener writes stateOf, a class field, which the test reads once the
        // touches are done.
        canvas.listener = object : DrawingCanvas.Listener() {
            override fun onEntityAdded(entityType: EntityType, entity: Entity) {
                added += entity
            }

            override fun onStateChanged(state: CanvasDrawingState) {
                stateOf = state
            }
        }

        // A drag from (10,10) to (60,40) adds one Oval and reports a state with one entity.
        touch(canvas, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(canvas, MotionEvent.ACTION_MOVE, 60f, 40f)
        touch(canvas, MotionEvent.ACTION_UP, 60f, 40f)
        assertEquals(1, added.size)
        assertTrue(added[0] is Oval)
        assertEquals(1, stateOf?.entities?.size)

        // A tap leaves an entity without extent; the next touch drops it again.
        touch(canvas, MotionEvent.ACTION_DOWN, 100f, 100f)
        // The tap makes an entity with no extent and reports no addition.
        touch(canvas, MotionEvent.ACTION_UP, 100f, 100f)
        assertEquals(1, added.size)
        // On the next down, the empty entity is dropped, so the state again holds two entities:
        // the oval at 0 and the new, active one at 1.
        touch(canvas, MotionEvent.ACTION_DOWN, 5f, 5f)
        assertEquals(2, canvas.state.entities.size)
        assertEquals(1, canvas.state.activeEntityId)
    }

    private var stateOf: CanvasDrawingState? = null

    @Test
    fun theEraserClearsWhatWasDrawnBeforeIt() {
        // A new ARGB_8888 bitmap is fully transparent, and the renderer draws into it through its
        // canvas.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        val renderer = Renderer().apply { canvas = Canvas(bitmap) }
        val line = Line().apply {
            strokeColor = Color.RED
            strokeSize = 4f
            from(0f, 20f)
            to(40f, 20f)
        }
        line.draw(renderer)
        assertEquals(Color.RED, bitmap.getPixel(10, 20))
        assertEquals(Color.RED, bitmap.getPixel(30, 20))

        // A vertical eraser path at x = 10 clears the red at (10,20) to transparent and leaves
        // (30,20) red, so erasing reaches only the pixels under its path.
        Eraser().apply {
            eraserSize = 2f
            from(10f, 10f)
            to(10f, 30f)
        }.draw(renderer)
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 20))
        assertEquals(Color.RED, bitmap.getPixel(30, 20))
    }

    @Test
    fun strokesCanBeUndoneAndRedone() {
        // The canvas is a child of DrawingView found by its id, so touches on it update the view's
        // undo history.
        val view = DrawingView(RuntimeEnvironment.getApplication())
        val canvas = view.findViewById<DrawingCanvas>(com.lorromex.app.R.id.drawingCanvas)
        var undoSteps = 0
        var redoSteps = 0
        view.listener = object : DrawingView.Listener {
            override fun onUndoStateChanged(state: List<DrawingState>) { undoSteps = state.size }
            override fun onRedoStateChanged(state: List<DrawingState>) { redoSteps = state.size }
        }
        fun stroke(y: Float) {
            touch(canvas, MotionEvent.ACTION_DOWN, 0f, y)
            touch(canvas, MotionEvent.ACTION_MOVE, 50f, y)
            touch(canvas, MotionEvent.ACTION_UP, 50f, y)
        }
        // Each stroke is one undo step: two strokes give two steps and two entities.
        stroke(10f)
        stroke(20f)
        assertEquals(2, undoSteps)
        assertEquals(2, canvas.state.entities.size)

        // An undo moves one step onto the redo stack (1 and 1), and a redo moves it back (2 and
        // 0).
        view.undo()
        assertEquals(1, undoSteps)
        assertEquals(1, redoSteps)
        assertEquals(1, canvas.state.entities.size)

        view.redo()
        assertEquals(2, undoSteps)
        assertEquals(0, redoSteps)
        assertEquals(2, canvas.state.entities.size)

        // clear removes every entity but is an undo step of its own, so one undo restores both
        // strokes.
        view.clear()
        assertEquals(0, canvas.state.entities.size)
        view.undo()
        assertEquals(2, canvas.state.entities.size)
    }

    @Test
    fun typedTextIsKeptWhenTheNextTapEndsItAndABlankFieldLeavesNoStep() {
        // The view is measured and laid out at 400 by 300 so that text fields have room to be
        // placed. The tool is set to Text before any tap.
        val view = DrawingView(RuntimeEnvironment.getApplication()).apply {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 300)
            entityType = EntityType.Text
        }
        val canvas = view.findViewById<DrawingCanvas>(com.lorromex.app.R.id.drawingCanvas)
        var undoSteps = 0
        view.listener = object : DrawingView.Listener {
            override fun onUndoStateChanged(state: List<DrawingState>) { undoSteps = state.size }
            override fun onRedoStateChanged(state: List<DrawingState>) {}
        }
        fun tap(x: Float, y: Float) {
            touch(canvas, MotionEvent.ACTION_DOWN, x, y)
            touch(canvas, MotionEvent.ACTION_UP, x, y)
        }
        // Counts the EditText children of the view, which are its open text fields.
        fun fields() = (0 until view.childCount).count { view.getChildAt(it) is EditText }

        // A tap with the Text tool opens one field, and "Hi" is typed into it.
        tap(20f, 20f)
        assertEquals(1, fields())
        view.activeTextArea!!.editText!!.setText("Hi")
        // Undone while typed, the field goes; redone, it is back with what was typed.
        view.undo()
        assertEquals(0, fields())
        view.redo()
        assertEquals("Hi", (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single().text.toString())
        // A tap elsewhere ends the text: the entity drops its EditText, keeps "Hi" in its static
        // layout, and leaves one undo step.
        tap(200f, 200f)
        val text = canvas.state.entities.first() as TextArea
        assertNull(text.editText)
        assertEquals("Hi", text.staticLayout!!.text.toString())
        assertEquals(0, fields())
        assertEquals(1, undoSteps)

        // A second tap opens a new field and adds a second step.
        tap(100f, 100f)
        assertEquals(2, undoSteps)
        // The next tap ends that field blank: the entity turns invisible and its step is removed,
        // so one undo goes back past "Hi" to an empty canvas.
        tap(300f, 250f)
        assertFalse(canvas.state.entities[1].isVisible)
        // The blank field's step is gone: one undo takes the typed text away.
        view.undo()
        assertTrue(canvas.state.entities.isEmpty())
    }
}
