/*
 * Turns touch gestures into entities on a transparent TextureView and redraws them on a single
 * background executor. A down event may drop a trailing entity that has no bounding box, then
 * appends a new entity stamped with the view's current settings and swaps in a new
 * CanvasDrawingState pointing at it. Moves extend the active entity and post a redraw, and an up
 * reports the entity and state to the listener unless it counts as a tap. Surface callbacks shut
 * the executor down and recreate it, and removal only hides entities.
 */
package com.lorromex.app.recording.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.extension.CrashlyticsHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

class DrawingCanvas @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attributeSet, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Drawing runs on a single thread; it is shut down when the surface texture is destroyed and
     * recreated when a new one becomes available.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set on each down and read by isOnClick on up, so an up before any down would throw.
     */
    lateinit var downPoint: PointF

    /**
     * The no-op defaults let a listener override only the callbacks it needs.
     */
    abstract class Listener {
        open fun onEntityAdded(entityType: EntityType, entity: Entity) {}
        open fun onTextAreaAdded() {}
        open fun onStateChanged(state: CanvasDrawingState) {}
    }

    private val renderer = Renderer()
    var listener: Listener? = null

    /**
     * Cleared by any move and reset to true by the tap branch of an up; any other up sets it to
     * whether the type isn't Text.
     */
    var shouldAddOnClickFlag: Boolean = true
    var entityType: EntityType = DefaultConfig.entityType

    private fun getActiveEntity(): Entity? {
        return state.entities.getOrNull(state.activeEntityId)
    }

    var state = CanvasDrawingState()
    var canDraw = true

    var strokeSize = DefaultConfig.strokeSize
    var strokeColor = DefaultConfig.strokeColor

    var fontFamily = DefaultConfig.fontFamily
    var fontSize = DefaultConfig.fontSize
    var textColor = DefaultConfig.textColor
    var textBackgroundColor = DefaultConfig.textBackgroundColor

    var eraserSize = DefaultConfig.eraserSize

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Each frame is cleared to transparent, so the screen shows through where nothing is drawn.
        isOpaque = false
        surfaceTextureListener = this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canDraw) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.x, event.y)
                //notify the listener while the active text area still has an edit text
                if (getActiveEntity() is TextArea && (getActiveEntity() as TextArea).editText != null) {
                    listener?.onTextAreaAdded()
                }
                //if two clicks one after another, the list ends with an empty entity, so drop it
                if (state.entities.isNotEmpty() && getActiveEntity()?.boundingBox == null) {
                    // Example: two entities with active index 1, where the second is empty, become
                    // one entity with index 0, so the new entity lands at index 1 again.
                    state.entities = state.entities.subList(0, state.entities.size - 1)
                    state.activeEntityId--
                }
                val entity = createObject(entityType).apply {
                    configureEntity(event.x, event.y)
                }
                val oldEntities = state.entities
                val oldActiveEntityId = state.activeEntityId
                state = CanvasDrawingState().apply {
                    entities = oldEntities.plus(entity)
                    activeEntityId = oldActiveEntityId + 1
                }
                // Returning true claims the gesture, so this view receives its move and up events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                shouldAddOnClickFlag = false
                getActiveEntity()?.to(event.x, event.y)
                postDraw()
            }
            MotionEvent.ACTION_UP -> {
                // A tap (under 10 px each way) with no bounding box is ignored unless it is a Text
                // tap while the flag is true, so Text taps alternate: one reports an entity and
                // clears the flag, and the next is ignored and sets the flag again.
                if (isOnClick(PointF(event.x, event.y))
                    && (!shouldAddOnClickFlag || entityType != EntityType.Text)
                    && (getActiveEntity()?.boundingBox == null)
                ) {
                    shouldAddOnClickFlag = true
                    return super.onTouchEvent(event)
                }

                getActiveEntity()?.let { entity ->
                    listener?.onEntityAdded(entityType, entity)
                    listener?.onStateChanged(state)
                }
                shouldAddOnClickFlag = entityType != EntityType.Text
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Copies the settings at down time, so later changes to the view's fields don't alter entities
     * that have already started.
     */
    private fun Entity.configureEntity(x: Float, y: Float): Entity {
        return apply {
            from(x, y)
            strokeSize = this@DrawingCanvas.strokeSize
            strokeColor = this@DrawingCanvas.strokeColor
            fontFamily = this@DrawingCanvas.fontFamily
            fontSize = this@DrawingCanvas.fontSize
            textColor = this@DrawingCanvas.textColor
            textBackgroundColor = this@DrawingCanvas.textBackgroundColor
            eraserSize = this@DrawingCanvas.eraserSize
        }
    }

    /**
     * Replaces a shut-down executor so that postDraw works again once the surface returns.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        executor.shutdown()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    fun postDraw() {
        // Draw requests made while no surface exists are dropped.
        if (executor.isShutdown) return
        executor.submit {
            try {
                // lockCanvas yields null when the surface can't be locked, and that frame is
                // skipped.
                val canvas: Canvas? = lockCanvas()
                if (canvas != null) {
                    // Each frame clears the canvas and redraws every entity, so hidden entities
                    // vanish on the next redraw.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    renderer.canvas = canvas
                    state.entities.forEach {
                        if (it.isVisible) {
                            it.draw(renderer)
                        }
                    }
                    unlockCanvasAndPost(canvas)
                }
            } catch (e: Exception) {
                // Errors are logged through CrashlyticsHelper and not rethrown.
                CrashlyticsHelper.d(e)
            }
        }
    }

    private fun isOnClick(upPoint: PointF): Boolean {
        return abs(downPoint.x - upPoint.x) < 10 && abs(downPoint.y - upPoint.y) < 10
    }

    /**
     * Hides the entity instead of removing it, so list indices and activeEntityId stay valid; a
     * null entity just triggers a redraw.
     */
    fun removeEntity(entity: Entity?) {
        entity?.let {
            entity.isVisible = false
        }
        invalidate()
        postDraw()
    }
}
