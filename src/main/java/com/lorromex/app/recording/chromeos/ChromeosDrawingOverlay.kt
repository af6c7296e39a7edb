package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.databinding.ChromeosDrawingViewBinding
import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.recording.chromeos.ext.safeAddView
import com.lorromex.app.recording.chromeos.ext.safeRemoveViewImmediate
import com.lorromex.app.recording.chromeos.ext.safeUpdateViewLayout
import com.lorromex.app.recording.drawing.DrawingState
import com.lorromex.app.recording.drawing.DrawingView
import com.lorromex.app.recording.drawing.EntityType

/**
 * Drawing on the screen while recording on a Chromebook: the drawing view over the whole display,
 * in the recording overlay's window beneath its menu, and the toolkit above it, whose choices
 * drive the drawing view. Both are made anew on each show(), since a DrawingCanvas can't draw
 * again once its surface is gone.
 */
class ChromeosDrawingOverlay(
    private val context: Context,
    private val windowManager: WindowManager,
    private val amplitudeLogger: AmplitudeLogger? = null
) : ChromeosToolkitView.Callback {

    private var drawingRoot: View? = null
    private var drawingView: DrawingView? = null
    private var toolkitView: ChromeosToolkitView? = null

    val isShown: Boolean
        get() = toolkitView != null

    fun show(container: ViewGroup) {
        if (isShown) return
        val binding = ChromeosDrawingViewBinding.inflate(LayoutInflater.from(context))
        val toolkit = ChromeosToolkitView(context)
        drawingRoot = binding.root
        drawingView = binding.innerDrawingView.apply {
            listener = object : DrawingView.Listener {
                override fun onUndoStateChanged(state: List<DrawingState>) {
                    toolkit.isUndoEnabled = state.isNotEmpty()
                }

                override fun onRedoStateChanged(state: List<DrawingState>) {
                    toolkit.isRedoEnabled = state.isNotEmpty()
                }
            }
        }
        toolkitView = toolkit.apply {
            isUndoEnabled = false
            isRedoEnabled = false
            callback = this@ChromeosDrawingOverlay
        }
        // Over the overlay's frame (its first view) and beneath its menu, so the menu stays within
        // reach; the window takes focus, so text typed with the Text tool reaches its fields.
        container.addView(binding.root, 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setFocusable(container, true)
        windowManager.safeAddView(
            toolkit,
            layoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            )
        )
    }

    fun hide() {
        windowManager.safeRemoveViewImmediate(toolkitView)
        (drawingRoot?.parent as? ViewGroup)?.let {
            it.removeView(drawingRoot)
            setFocusable(it, false)
        }
        toolkitView = null
        drawingView = null
        drawingRoot = null
    }

    private fun setFocusable(window: View, isFocusable: Boolean) {
        val params = window.layoutParams as? WindowManager.LayoutParams ?: return
        val flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.flags = if (isFocusable) params.flags and flag.inv() else params.flags or flag
        windowManager.safeUpdateViewLayout(window, params)
    }

    private fun layoutParams(size: Int, flags: Int, gravity: Int) =
        WindowManager.LayoutParams(
            size,
            size,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            flags,
            PixelFormat.TRANSLUCENT
        ).apply {
            this.gravity = gravity
            x = 0
            y = 0
        }

    override fun onToolChanged(type: EntityType) {
        drawingView?.entityType = type
        amplitudeLogger?.logDrawingTools(type)
    }

    override fun onStrokeSizeChanged(size: Int) {
        drawingView?.strokeSize = size.toFloat()
    }

    override fun onStrokeColorChanged(color: ToolkitColor) {
        drawingView?.strokeColor = Color.parseColor(color.hex)
    }

    override fun onFontSizeChanged(size: Int) {
        drawingView?.fontSize = size.toFloat()
    }

    override fun onFontFamilyChanged(font: FontStyleItem) {
        drawingView?.fontFamily = font
    }

    override fun onTextColorChanged(color: ToolkitColor) {
        drawingView?.textColor = Color.parseColor(color.hex)
    }

    override fun onTextBackgroundColorChanged(color: ToolkitColor) {
        drawingView?.textBackgroundColor = Color.parseColor(color.hex)
    }

    override fun onEraserSizeChanged(size: Int) {
        drawingView?.eraserSize = size.toFloat()
    }

    override fun onUndo() {
        drawingView?.undo()
    }

    override fun onRedo() {
        drawingView?.redo()
    }

    override fun onClear() {
        // clear() tells no listener, though what it cleared can be undone.
        drawingView?.clear()
        toolkitView?.isUndoEnabled = true
    }

    override fun onHandleCursor(isSelected: Boolean, isUserInteracted: Boolean) {
        // The selected option is "hide cursor": the arrow gives way to a dot.
        drawingView?.apply {
            shouldShowArrowCursor = !isSelected
            toggleCursor()
        }
        if (isUserInteracted) amplitudeLogger?.logCursor(isSelected)
    }

    // A dropdown open over the drawing view stops drawing until it is closed.
    override fun onOpen() {
        drawingView?.canDraw = false
    }

    override fun onClose() {
        toolkitView?.isSelecting = false
        drawingView?.canDraw = true
    }
}
