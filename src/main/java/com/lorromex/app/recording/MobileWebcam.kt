/*
 * Shows a floating, draggable and resizable camera preview inside a container that the window
 * manager hosts, with buttons to close it, flip facing and nudge it. show() restores the saved
 * position and size, adds the inflated view, moves its own lifecycle to RESUMED and binds the
 * WebCamView to it. close() saves position and size, moves the lifecycle to DESTROYED, removes the
 * view and broadcasts a close intent. Dragging, arrow moves and resizing all change the
 * container's WindowManager.LayoutParams and push them with updateViewLayout. The controls overlay
 * toggles on a tap and, while recording, hides itself after five seconds.
 */
package com.lorromex.app.recording

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.extension.getAppUsableSize
import com.lorromex.app.extension.getPointerRawX
import com.lorromex.app.extension.getPointerRawY
import com.lorromex.app.extension.getScreenSize
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.recording.camera.Facing
import com.lorromex.app.recording.chromeos.WebCamView
import com.lorromex.app.util.DeviceUtil

import java.io.File

import kotlin.math.abs
import kotlin.math.max

import timber.log.Timber

/**
 * Acts as its own LifecycleOwner, so the camera view's binding follows show() and close() rather
 * than any Activity.
 */
class MobileWebcam(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val cameraContainer: FrameLayout
) : LifecycleOwner {
    private val windowManager: WindowManager by lazy {
        BubbleManager.createDisplayContext(context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
    /**
     * Adds 20dp, in pixels, to the dimension: at density 2 that is 40px more.
     */
    private val webCamDefaultSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.mobile_webcam_size) +
            (context.resources.displayMetrics.density * 20).toInt()
    }
    private val webCamMinSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.facecam_size)
    }
    /**
     * Screen rectangle in pixels that limits the container's top-left corner during drags and
     * arrow moves; onConfigurationChanged rebuilds it.
     */
    var bound: RectF? = null
    /**
     * Id of the pointer that drives the drag; it stays -1 until the first ACTION_DOWN.
     */
    private var activePointerId = INVALID_POINTER_ID
    /**
     * Where the gesture began, used to tell a tap from a drag.
     */
    private var startTouchPoint: PointF? = null
    /**
     * Position at the previous event, so each move applies only the delta since then.
     */
    private var lastTouchPoint: PointF? = null
    /**
     * True only between ACTION_DOWN and ACTION_UP on the resize handle; moves outside that window
     * are ignored.
     */
    private var resizing = false
    private var hideControlsTimer: TimeAnimator? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    var isShowing = false
        private set
    /**
     * Each assignment tries to start the auto-hide timer, which starts only while recording and
     * when no timer exists; setting false does not cancel a running timer.
     */
    var isRecording = false
        set(value) {
            field = value
            startHideControlsTimer()
        }

    init {
        bound = RectF(
            0f,
            0f,
            context.getScreenSize().width.toFloat(),
            context.getScreenSize().height.toFloat()
        )
    }

    /**
     * Inflated without a parent; its FrameLayout params are supplied when show() adds it to the
     * container.
     */
    private val mobileWebCamView: View =
        LayoutInflater.from(BubbleManager.createDisplayContext(context))
            .inflate(R.layout.mobile_web_cam, null, false)
    internal val webCamView = mobileWebCamView.findViewById<WebCamView>(R.id.webCamView)!!.also {
        it.audioSource = AudioSource.None
    }
    private val controlsWrapper = mobileWebCamView.findViewById<View>(R.id.controlsWrapper)!!
    private val closeButton =
        mobileWebCamView.findViewById<ImageButton>(R.id.closeButton)!!.apply {
            setOnClickListener {
                close()
            }
        }
    private val facingButton =
        mobileWebCamView.findViewById<ImageButton>(R.id.facingButton)!!.apply {
            setOnClickListener {
                changeFacing()
            }
        }
    private val resizeHandler =
        mobileWebCamView.findViewById<View>(R.id.resizeHandler)!!.apply {
            // Returning true from resize consumes the whole gesture, so the handle keeps getting
            // MOVE and UP events.
            setOnTouchListener { _, event ->
                resize(event)
            }
        }
    private val dragHandler =
        mobileWebCamView.findViewById<View>(R.id.dragHandler)!!.apply {
            setOnTouchListener { _, event ->
                drag(event)
            }
            // show() requests focus here, which is what first reveals the controls.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showControls()
                }
            }
        }
    private val moveUpButton = mobileWebCamView.findViewById<ImageButton>(R.id.moveUpButton)!!
    private val moveDownButton = mobileWebCamView.findViewById<ImageButton>(R.id.moveDownButton)!!
    private val moveLeftButton = mobileWebCamView.findViewById<ImageButton>(R.id.moveLeftButton)!!
    private val moveRightButton = mobileWebCamView.findViewById<ImageButton>(R.id.moveRightButton)!!

    /**
     * Arrow step of 10dp in pixels, e.g. 30px at density 3.
     */
    private val moveStepPx: Int by lazy {
        (context.resources.displayMetrics.density * 10).toInt()
    }

    /**
     * Runs after the button fields above exist, because Kotlin runs initializers and init blocks
     * in declaration order.
     */
    init {
        val focusStateListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showControls()
            }
        }
        moveUpButton.onFocusChangeListener = focusStateListener
        moveDownButton.onFocusChangeListener = focusStateListener
        moveLeftButton.onFocusChangeListener = focusStateListener
        moveRightButton.onFocusChangeListener = focusStateListener

        moveUpButton.setOnClickListener {
            moveBy(0f, -moveStepPx.toFloat())
        }
        moveDownButton.setOnClickListener {
            moveBy(0f, moveStepPx.toFloat())
        }
        moveLeftButton.setOnClickListener {
            moveBy(-moveStepPx.toFloat(), 0f)
        }
        moveRightButton.setOnClickListener {
            moveBy(moveStepPx.toFloat(), 0f)
        }
    }

    /**
     * Calling this while already showing does nothing.
     */
    fun show() {
        if (!isShowing) {
            val screenSize = context.getScreenSize()
            val lastWebCamPosition = preferenceManager.getLastWebCamPosition()
            // A saved size is clamped to the current screen; without one, a default square is
            // used.
            val lastWebCamSize = preferenceManager.getLastWebCamSize()?.let {
                coerceWebCamSize(Size(it.x, it.y))
            } ?: Size(webCamDefaultSize, webCamDefaultSize)
            val cameraContainerParams = cameraContainer.layoutParams as WindowManager.LayoutParams
            // With no saved position the view is centred using the default size, not the restored
            // one: a 1080px wide screen and a 400px default give x = 340.
            cameraContainerParams.x = lastWebCamPosition?.x
                ?: (screenSize.width / 2 - webCamDefaultSize / 2)
            cameraContainerParams.y = lastWebCamPosition?.y
                ?: (screenSize.height / 2 - webCamDefaultSize / 2)
            // The container is positioned before the preview is added to it.
            windowManager.updateViewLayout(cameraContainer, cameraContainerParams)
            val webCamLayoutParams = FrameLayout.LayoutParams(lastWebCamSize.width, lastWebCamSize.height)
            cameraContainer.addView(mobileWebCamView, webCamLayoutParams)
            // Posting defers the focus request until the handle is attached and laid out.
            dragHandler.post {
                dragHandler.requestFocus()
            }

            // The registry reaches RESUMED before the posted block binds the camera view to it, so
            // the view binds to an active lifecycle.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            webCamView.post {
                webCamView.bindToLifecycle(this)
                webCamView.callback = object : WebCamView.Callback {
                    override fun onOpened() {
                        // Controls appear 500 ms after the camera opens.
                        webCamView.postDelayed(
                            {
                                showControls()
                            },
                            500
                        )
                    }

                    // If the camera fails to open, the whole webcam is closed.
                    override fun onFailure() {
                        close()
                    }

                    override fun onSuccess(file: File) {
                    }
                }
            }

            // Set at once, even though the camera binding runs later from the posted block.
            isShowing = true
            resizing = false
        }
    }

    /**
     * Position and size are saved only while showing, but the close broadcast goes out on every
     * call.
     */
    fun close() {
        if (isShowing) {
            val cameraContainerParams = cameraContainer.layoutParams as WindowManager.LayoutParams
            preferenceManager.saveLastWebCamPosition(
                Point(cameraContainerParams.x, cameraContainerParams.y)
            )

            val webCamLayoutParams = mobileWebCamView.layoutParams as FrameLayout.LayoutParams
            preferenceManager.saveLastWebCamSize(
                Point(webCamLayoutParams.width, webCamLayoutParams.height)
            )

            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

            // Any exception from hiding or removal is ignored, so isShowing is still cleared
            // below.
            try {
                hideControls()

                // Remove the WebCam view from its container.
                cameraContainer.removeView(mobileWebCamView)
            } catch (e: Exception) {
            }
            isShowing = false
        }
        getLocalBroadcastManager(context).sendBroadcast(createCloseMobileWebcamIntent())
    }

    /**
     * Rebuilds the bound for the new screen and shrinks the preview so it fits; the container's
     * position is not clamped again here.
     */
    fun onConfigurationChanged() {
        bound = RectF(
            0f,
            0f,
            context.getScreenSize().width.toFloat(),
            context.getScreenSize().height.toFloat()
        )
        webCamView.onConfigurationChanged()
        with(mobileWebCamView) {
            val layoutParams = mobileWebCamView.layoutParams
            val newSize = coerceWebCamSize(Size(layoutParams.width, layoutParams.height))
            layoutParams.width = newSize.width
            layoutParams.height = newSize.height
            mobileWebCamView.layoutParams = layoutParams
        }
    }

    /**
     * actionMasked is needed so ACTION_POINTER_UP from a second finger is recognised; always
     * returning true keeps the gesture coming here.
     */
    private fun drag(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDragHandlePointerDown(event)
            MotionEvent.ACTION_MOVE -> onDragHandlePointerMove(event)
            MotionEvent.ACTION_POINTER_UP -> onDragHandlePointerUp(event)
            MotionEvent.ACTION_UP -> onDragHandleUp(event)
        }
        return true
    }

    private fun resize(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                resizing = true
            }
            MotionEvent.ACTION_UP -> {
                resizing = false
                // The camera restarts once the finger lifts, after the size is final.
                webCamView.restart()
            }
            MotionEvent.ACTION_MOVE -> if (resizing) {
                val cameraContainerParams = cameraContainer.layoutParams as WindowManager.LayoutParams
                // A negative position is first clamped to 0, so the size limits below are measured
                // from the visible edge.
                cameraContainerParams.x = max(cameraContainerParams.x, 0)
                cameraContainerParams.y = max(cameraContainerParams.y, 0)
                val webCameraParams = mobileWebCamView.layoutParams as FrameLayout.LayoutParams
                // Width is the finger's distance from the container's left edge, kept between the
                // minimum and the width left on screen: rawX 700 with x 200 gives 500, allowed up
                // to 880 on a 1080px screen.
                webCameraParams.width = (event.rawX - cameraContainerParams.x)
                    .toInt()
                    .safeCoerceIn(
                        webCamMinSize,
                        context.getScreenSize().width - cameraContainerParams.x
                    )
                // Despite the name, this is the vertical space left below the container: usable
                // height minus its top and the status bar.
                val screenSize =
                    (context.getAppUsableSize().height -
                        (cameraContainerParams.y + DeviceUtil.getStatusBarHeight(context)))
                // The final coerceAtLeast keeps the height at least webCamMinSize whatever
                // safeCoerceIn returns.
                webCameraParams.height = (event.rawY - cameraContainerParams.y)
                    .toInt()
                    .safeCoerceIn(webCamMinSize, screenSize)
                    .coerceAtLeast(webCamMinSize)
                Timber.d(
                    "height: ${webCameraParams.height} (${event.rawY - cameraContainerParams.y}) screenSize: $screenSize webCamMin: $webCamMinSize"
                )
                // Only the window params are passed; the preview's new size was written in place
                // on its own LayoutParams object.
                windowManager.updateViewLayout(cameraContainer, cameraContainer.layoutParams)
            }
        }
        return true
    }

    private fun changeFacing() {
        // FRONT becomes BACK; any other facing becomes FRONT.
        webCamView.facing = if (webCamView.facing == Facing.FRONT) Facing.BACK else Facing.FRONT
    }

    /**
     * Moves the container by a fixed step, with the same clamping as a drag; a null bound means no
     * clamping.
     */
    private fun moveBy(deltaX: Float, deltaY: Float) {
        val cameraContainerParams = cameraContainer.layoutParams as WindowManager.LayoutParams
        val nextX = cameraContainerParams.x + deltaX
        val nextY = cameraContainerParams.y + deltaY

        val (finalX, finalY) = if (bound == null) {
            nextX to nextY
        } else {
            // Subtracting the view's width keeps all of it inside: a bound right of 1080 with a
            // width of 400 limits x to 680.
            nextX.safeCoerceIn(
                min = bound!!.left,
                max = bound!!.right - mobileWebCamView.width
            ) to
                nextY.safeCoerceIn(
                    min = bound!!.top,
                    max = bound!!.bottom - mobileWebCamView.height
                )
        }

        cameraContainerParams.x = finalX.toInt()
        cameraContainerParams.y = finalY.toInt()
        windowManager.updateViewLayout(cameraContainer, cameraContainerParams)
    }

    /**
     * Both points start as the same PointF; it is never changed, because later moves assign a new
     * object to lastTouchPoint.
     */
    private fun onDragHandlePointerDown(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        val pointerDownPoint =
            PointF(event.getPointerRawX(pointerIndex), event.getPointerRawY(pointerIndex))
        startTouchPoint = pointerDownPoint
        lastTouchPoint = pointerDownPoint
        activePointerId = event.getPointerId(pointerIndex)
    }

    private fun onDragHandlePointerMove(event: MotionEvent) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        val lastTouchSnapshot = lastTouchPoint
        if (lastTouchSnapshot != null) {
            val pointerMovePoint =
                PointF(
                    event.getPointerRawX(pointerIndex),
                    event.getPointerRawY(pointerIndex)
                )
            // Adding only the delta since the last event to the current position means a clamped
            // step does not build up an offset from the finger.
            val nextX = (cameraContainer.layoutParams as WindowManager.LayoutParams).x +
                (pointerMovePoint.x - lastTouchSnapshot.x)
            val nextY = (cameraContainer.layoutParams as WindowManager.LayoutParams).y +
                (pointerMovePoint.y - lastTouchSnapshot.y)
            val (finalX, finalY) = if (bound == null) {
                nextX to nextY
            } else {
                nextX.safeCoerceIn(
                    min = bound!!.left,
                    max = bound!!.right - mobileWebCamView.width
                ) to
                    nextY.safeCoerceIn(
                        min = bound!!.top,
                        max = bound!!.bottom - mobileWebCamView.height
                    )
            }

            (cameraContainer.layoutParams as WindowManager.LayoutParams).apply {
                x = finalX.toInt()
                y = finalY.toInt()
                windowManager.updateViewLayout(cameraContainer, this)
            }
            lastTouchPoint = PointF(pointerMovePoint.x, pointerMovePoint.y)

            val startTouchPoint = startTouchPoint
            if (startTouchPoint != null) {
                // Controls appear only once the finger has moved at least 10px on both axes from
                // the start, so a purely horizontal drag does not show them.
                if (abs(startTouchPoint.x - pointerMovePoint.x) >= 10 &&
                    abs(startTouchPoint.y - pointerMovePoint.y) >= 10
                ) {
                    showControls()
                }
            }
        }
    }

    /**
     * When the driving finger lifts while others stay down, another pointer takes over: index 1 if
     * index 0 lifted, else index 0. lastTouchPoint is reset to that pointer so the next move does
     * not jump.
     */
    private fun onDragHandlePointerUp(event: MotionEvent) {
        val actionIndex = event.actionIndex
        if (event.getPointerId(actionIndex) == activePointerId) {
            // The active pointer went up, so another remaining pointer takes over.
            val pointerUpIndex = when (actionIndex) {
                0 -> 1
                else -> 0
            }
            lastTouchPoint =
                PointF(
                    event.getPointerRawX(pointerUpIndex),
                    event.getPointerRawY(pointerUpIndex)
                )
            activePointerId = event.getPointerId(pointerUpIndex)
        }
    }

    /**
     * A final lift within 10px of the start on both axes counts as a tap and toggles the controls.
     */
    private fun onDragHandleUp(event: MotionEvent) {
        val pointerUpIndex = event.actionIndex
        val pointerUpPoint = PointF(
            event.getPointerRawX(pointerUpIndex),
            event.getPointerRawY(pointerUpIndex)
        )
        val startTouchPointSnapshot = startTouchPoint
        if (startTouchPointSnapshot != null &&
            abs(startTouchPointSnapshot.x - pointerUpPoint.x) < 10 &&
            abs(startTouchPointSnapshot.y - pointerUpPoint.y) < 10
        ) {
            when (controlsWrapper.visibility) {
                View.VISIBLE -> hideControls()
                else -> showControls()
            }
        }
    }

    /**
     * The early return means a repeat call does not restart the timer while the controls are
     * already visible.
     */
    internal fun showControls() {
        if (controlsWrapper.visibility == View.VISIBLE) return
        startHideControlsTimer()
        controlsWrapper.show()
    }

    private fun hideControls() {
        if (controlsWrapper.visibility == View.VISIBLE) {
            stopHideControlsTimer()
            controlsWrapper.gone()
        }
    }

    /**
     * TimeAnimator reports elapsed time on each frame; once 5000 ms have passed the controls hide
     * and the timer is cancelled and cleared, so a later show can start a new one.
     */
    private fun startHideControlsTimer() {
        if (hideControlsTimer == null && isRecording) {
            hideControlsTimer = TimeAnimator().apply {
                duration = 5000L
                setTimeListener { _, totalTime, _ ->
                    if (totalTime >= 5000L) {
                        hideControls()
                        stopHideControlsTimer()
                    }
                }
                start()
            }
        }
    }

    private fun stopHideControlsTimer() {
        hideControlsTimer?.cancel()
        hideControlsTimer = null
    }

    /**
     * Sets only upper limits: width up to the screen width, height up to the screen height minus
     * the status bar; no lower limit is applied.
     */
    private fun coerceWebCamSize(size: Size): Size {
        val screenSize = context.getScreenSize()
        val width = size.width.coerceAtMost(screenSize.width)
        val height = size.height.coerceAtMost(screenSize.height - DeviceUtil.getStatusBarHeight(context))
        return Size(width, height)
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
