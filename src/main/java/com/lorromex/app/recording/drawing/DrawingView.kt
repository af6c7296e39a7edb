/*
 * Hosts the drawing canvas from the inflated binding, forwards each tool setting to it, and keeps
 * undo and redo stacks of DrawingState snapshots around the current one. Through the listener set
 * in bindEvents, a canvas change pushes the old snapshot and empties redo, and a new text entity
 * gets an EditText overlaid on it. When the text is finished, that field is removed. undo, redo
 * and clear swap snapshots, then resync the canvas and re-add the text fields that snapshot holds.
 */
package com.lorromex.app.recording.drawing

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.PointerIcon
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.PointerIconCompat

import com.lorromex.app.R
import com.lorromex.app.databinding.DrawingViewBinding
import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.ui.Metrics

import kotlin.math.roundToInt

class DrawingView
@JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: DrawingViewBinding
    // Stacks whose top is the last element; undo and redo each move currentState onto the opposite
    // stack before popping their own.
    private val undoStates = mutableListOf<DrawingState>()
    private val redoStates = mutableListOf<DrawingState>()
    private var currentState = DrawingState()
    // Set when a field is made for a new text entity and cleared when the text is finished; the
    // text style setters also restyle its field.
    var activeTextArea: TextArea? = null
    // Only read by toggleCursor, so after changing it call toggleCursor for the pointer to follow.
    var shouldShowArrowCursor = true

    var listener: Listener? = null
    var entityType: EntityType = DefaultConfig.entityType
        set(value) {
            field = value
            binding.drawingCanvas.entityType = value
            toggleCursor()
        }
    // These setters forward the value to the canvas as well as storing it; the text ones also
    // restyle the active field.
    var strokeColor: Int = DefaultConfig.strokeColor
        set(value) {
            binding.drawingCanvas.strokeColor = value
            field = value
        }
    var strokeSize: Float = DefaultConfig.strokeSize
        set(value) {
            binding.drawingCanvas.strokeSize = value
            field = value
        }
    var fontFamily: FontStyleItem = DefaultConfig.fontFamily
        set(value) {
            binding.drawingCanvas.fontFamily = value
            activeTextArea?.run {
                editText?.typeface = Typeface.createFromAsset(context.assets, value.path)
            }
            field = value
        }
    var fontSize: Float = DefaultConfig.fontSize
        set(value) {
            binding.drawingCanvas.fontSize = value
            activeTextArea?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
            field = value
        }
    var textColor: Int = DefaultConfig.textColor
        set(value) {
            binding.drawingCanvas.textColor = value
            activeTextArea?.editText?.setTextColor(value)
            field = value
        }
    var textBackgroundColor: Int = DefaultConfig.textBackgroundColor
        set(value) {
            binding.drawingCanvas.textBackgroundColor = value
            activeTextArea?.run {
                // Inside run this names the text area's own field, which the EditText block below
                // then reads back for its background.
                textBackgroundColor = value
                editText?.apply {
                    (background as? GradientDrawable)?.setColor(ColorStateList.valueOf(textBackgroundColor))
                }
                binding.drawingCanvas.invalidate()
            }
            field = value
        }

    var eraserSize: Float = DefaultConfig.eraserSize
        set(value) {
            binding.drawingCanvas.eraserSize = value
            field = value
        }

    var canDraw = true
        set(value) {
            binding.drawingCanvas.canDraw = value
            field = value
        }

    init {
        // Attaches the layout to this view; it must happen before bindEvents, which reaches the
        // canvas through binding.
        binding = DrawingViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindEvents()
    }

    fun undo() {
        // Does nothing when the undo stack is empty; e.g. undo [A, B], current C becomes undo [A],
        // redo [C], current B.
        undoStates.lastOrNull()?.let {
            redoStates += currentState
            currentState = it
            undoStates.removeAt(undoStates.lastIndex)
            invalidateCanvas()
            invalidateTextAreas()
            listener?.onUndoStateChanged(undoStates)
            listener?.onRedoStateChanged(redoStates)
        }
    }

    fun redo() {
        // Mirror of undo; e.g. undo [A], redo [C], current B becomes undo [A, B], redo [], current
        // C.
        redoStates.lastOrNull()?.let {
            undoStates += currentState
            currentState = it
            redoStates.removeAt(redoStates.lastIndex)
            invalidateCanvas()
            invalidateTextAreas()
            listener?.onRedoStateChanged(redoStates)
            listener?.onUndoStateChanged(undoStates)
        }
    }

    fun clear() {
        // The old snapshot goes onto the undo stack, so clearing can be undone, and an empty
        // DrawingState takes its place.
        undoStates += currentState
        currentState = DrawingState()
        invalidateCanvas()
        invalidateTextAreas()
    }

    fun toggleCursor() {
        // The eraser cursor wins over shouldShowArrowCursor; otherwise the flag chooses arrow or
        // dot.
        if (entityType == EntityType.Eraser) {
            showEraserCursor()
            return
        }

        if (shouldShowArrowCursor) {
            showNormalCursor()
        } else {
            showDotCursor()
        }
    }

    private fun showEraserCursor() {
        // x and y here are this view's position in its parent; the hotspot is the icon's centre.
        timber.log.Timber.d("x $x y $y")
        // Decoded on every call; the compat wrapper is unwrapped to the platform PointerIcon.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_tool_eraser)
        pointerIcon = PointerIconCompat.create(bitmap, bitmap.width / 2f, bitmap.height / 2f).pointerIcon as PointerIcon
    }

    private fun showNormalCursor() {
        if (shouldShowArrowCursor) {
            pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW)
        }
    }

    private fun showDotCursor() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_dot_pointer)
        pointerIcon = PointerIconCompat.create(bitmap, 0f, 0f).pointerIcon as PointerIcon
    }

    // Renders this whole layout, EditText children included, at its current size; before layout
    // the size is 0 and createBitmap throws.
    fun capture(): Bitmap = Bitmap
        .createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .also {
            draw(Canvas(it))
        }

    // Swaps the text views for those of the new state, so a field still being typed comes back
    // with its state.
    private fun invalidateTextAreas() {
        removeAllEditText()
        // Removing first keeps a field of the old state from being added while it still has a
        // parent, which addView rejects.
        addAllEditText()
    }

    private fun removeAllEditText() {
        // Iterate backwards so removals don't shift the remaining indices
        var len = childCount
        // Pre-decrement: with 3 children len visits 2, 1, 0 and the loop ends at -1.
        while (--len >= 0) {
            if (getChildAt(len) is EditText) {
                removeView(getChildAt(len))
            }
        }
    }

    private fun addAllEditText() {
        // Only text areas that still hold an EditText are re-added, in entity order; finished ones
        // had theirs set to null and are skipped.
        currentState.state.entities.forEach { entity ->
            if (entity is TextArea) {
                entity.editText?.let(::addView)
            }
        }
    }

    private fun invalidateCanvas() {
        binding.drawingCanvas.apply {
            state = currentState.state
            postDraw()
        }
    }

    private fun bindEvents() {
        binding.drawingCanvas.listener = object : DrawingCanvas.Listener() {
            override fun onEntityAdded(entityType: EntityType, entity: Entity) {
                if (entityType == EntityType.Text) {
                    // A box gives a field sized to it; without one the field starts at the start
                    // point and grows, and a null start point yields no field.
                    val et = with(entity.boundingBox) {
                        if (this != null) {
                            createEditText(this)
                        } else {
                            createExpandableEditText((entity as TextArea).startPoint)
                        }
                    }
                    if (et != null) {
                        addView(et)
                        (entity as TextArea).editText = et
                        // Linking the field and making the area active lets the style setters and
                        // onTextAreaAdded find it.
                        activeTextArea = entity
                    }
                    binding.drawingCanvas.invalidate()
                }
            }

            override fun onTextAreaAdded() {
                activeTextArea?.let { entity ->
                    entity.editText?.let { editText ->
                        entity.initStaticLayout()
                        removeView(activeTextArea?.editText)
                        entity.editText = null
                        // Blank text removes the entity and drops the newest undo snapshot; this
                        // expects a non-empty undo stack, as removeAt(lastIndex) on an empty list
                        // throws.
                        if (editText.text.isBlank()) {
                            binding.drawingCanvas.removeEntity(activeTextArea)
                            undoStates.removeAt(undoStates.lastIndex)
                        }
                    }
                    entity.textAreaStrokePaint.reset()
                    binding.drawingCanvas.invalidate()
                }
                activeTextArea = null
            }

            override fun onStateChanged(state: CanvasDrawingState) {
                // Every canvas change pushes one snapshot and clears the redo stack.
                undoStates += currentState
                redoStates.clear()
                // Keeps currentState in step with the canvas; e.g. undo [A], current B, then a
                // stroke gives undo [A, B], redo [], current C.
                currentState = DrawingState().apply {
                    this.state = binding.drawingCanvas.state
                }
                listener?.onUndoStateChanged(undoStates)
                listener?.onRedoStateChanged(redoStates)
            }
        }
    }

    private fun createEditText(box: RectF): EditText {

        return EditText(context).apply {
            x = box.left
            y = box.top

            gravity = Gravity.TOP

            setBackgroundResource(R.drawable.bg_expandable_edittext)
            (background as? GradientDrawable)?.apply {
                setColor(ColorStateList.valueOf(textBackgroundColor))
            }
            includeFontPadding = false
            minWidth = box.width().roundToInt()
            // Limits growth to this view's right edge; width minus x, e.g. 1080 - 900 = 180 px.
            maxWidth = (this@DrawingView.width - x).roundToInt()
            minimumHeight = box.height().roundToInt()
            // Caps lines to the space left below; lineHeight is read before setTextSize runs, so
            // it uses the default size, e.g. (1920 - 1500) / 60 = 7 lines.
            maxLines = ((this@DrawingView.height - y) / lineHeight).roundToInt()
            typeface = Typeface.createFromAsset(context.assets, fontFamily.path)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            setTextColor(textColor)
            isFocusable = true
            requestFocus()
            id = generateViewId()
            tag = "TextArea"
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = false
        }
    }

    // Returns null without a start point; otherwise a field at that point, 10 dp wide at first,
    // growing up to this view's right edge, with no minimum height.
    private fun createExpandableEditText(start: PointF?) = start?.let {
        EditText(context).apply {
            x = it.x
            y = it.y

            gravity = Gravity.TOP

            setBackgroundResource(R.drawable.bg_expandable_edittext)
            (background as? GradientDrawable)?.apply {
                setColor(ColorStateList.valueOf(textBackgroundColor))
            }
            includeFontPadding = false
            minWidth = Metrics.convertDpToPixel(10f, context).roundToInt()
            maxWidth = (this@DrawingView.width - x).roundToInt()
            maxLines = ((this@DrawingView.height - y) / lineHeight).roundToInt()
            typeface = Typeface.createFromAsset(context.assets, fontFamily.path)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            setTextColor(textColor)
            isFocusable = true
            requestFocus()
            id = generateViewId()
            tag = "TextArea"
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = false
        }
    }

    // Receives the full stack after each change; its last element is the snapshot the next undo or
    // redo restores.
    interface Listener {
        fun onUndoStateChanged(state: List<DrawingState>)
        fun onRedoStateChanged(state: List<DrawingState>)
    }
}
