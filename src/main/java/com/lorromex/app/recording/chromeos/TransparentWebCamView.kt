/*
 * A floating webcam overlay that is dragged by a handle and offers buttons for size mode, hiding
 * and camera switching. Button clicks only invoke listener lambdas set by the owner, while the
 * set*Mode methods move the button highlight, store the mode and re-place the controls strip
 * through two guidelines. Drags shift the window's WindowManager.LayoutParams x and y, clamp them
 * to bound, report the result through moveListener and push the new layout. While recording, the
 * controls are hidden; a tap or hover on the handle shows them, and a TimeAnimator hides them
 * again after HOVER_LIMIT ms unless cameraSelectionView is visible.
 */
package com.lorromex.app.recording.chromeos

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.lorromex.app.R
import com.lorromex.app.databinding.TransparentWebcamViewBinding
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.extension.getPointerRawX
import com.lorromex.app.extension.getPointerRawY
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.recording.BubbleManager
import com.lorromex.app.recording.chromeos.ext.safeUpdateViewLayout
import com.lorromex.app.util.TooltipUtils
import java.io.File
import kotlin.math.abs
import kotlin.math.max

class TransparentWebCamView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var currentWebCamButtonParent: View? = null
    private var currentWebCamButtonChild: View? = null
    var isRecording = false
        set(value) {
            // Controls are hidden as soon as recording starts and shown again when it stops;
            // during recording they return only through the tap or hover timer path.
            field = value
            binding.controlsWrapper.isVisible = !value
        }

    /**
     * Obtained from the display context, because the drag code treats this view's layoutParams as
     * WindowManager.LayoutParams and updates them through this manager.
     */
    private val windowManager by lazy {
        BubbleManager.createDisplayContext(context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    var moveListener: (newPos: Pair<Int, Int>) -> Unit = {}
    var fullscreenListener: () -> Unit = {}
    var pictureInPictureListener: () -> Unit = {}
    var hideListener: () -> Unit = {}
    var switchCameraListener: () -> Unit = {}

    var callback: Callback? = null

    /**
     * Limits for the window position, in the same coordinates as layoutParams x and y; when null,
     * moves are not clamped.
     */
    var bound: RectF? = null

    /**
     * When false, drags are not tracked, but startHoverPoint is still recorded, so tap detection
     * keeps working.
     */
    var moveable = false

    /**
     * Raw screen position of the last processed move of the active pointer.
     */
    private var lastTouchPoint: PointF? = null
    private var startHoverPoint: PointF? = null
    private var hoverTimer: TimeAnimator? = null
    private var activePointerId = INVALID_POINTER_ID

    fun setPictureInPictureMode(controlsView: View) {
        // Deselecting first resets the previously stored button before the new one becomes
        // current.
        deselectWebCamButton()
        selectWebCamButton(binding.pictureInPictureButton, binding.pictureInPictureButtonChild)
        webCamSizeMode = WebCamSizeMode.PictureInPicture
        toggleVisibility(true, controlsView)
    }

    fun setFullSizeMode(controlsView: View) {
        deselectWebCamButton()
        selectWebCamButton(binding.fullscreenButton, binding.fullscreenButtonChild)
        webCamSizeMode = WebCamSizeMode.FullSize
        toggleVisibility(true, controlsView)
    }

    fun setHiddenMode(controlsView: View) {
        deselectWebCamButton()
        // The hide button has no inner view, so only its border changes.
        selectWebCamButton(binding.hideButton, null)
        webCamSizeMode = WebCamSizeMode.Hidden
        toggleVisibility(true, controlsView)
    }

    fun toggleVisibility(isVisible: Boolean, controlsView: View?) {
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (controlsView != null) {
            // Collapse only in full-size mode when the controls reach within 200 px of the screen
            // bottom, for example a 1080 px screen with the controls ending at 900 (900 >= 880).
            if (controlsView.y + controlsView.height >= context.getFullScreenSize().height - 200 && webCamSizeMode == WebCamSizeMode.FullSize) {
                collapseControlsWrapper(controlsView)
            } else {
                expandControlsWrapper()
            }
        } else {
            expandControlsWrapper()
        }
    }

    fun calculateWebcamSize(controlsView: View): Point {
        // A quarter of the larger side at a 2:1 ratio: for 1920x1080 controls, width 480 and
        // height 240, unless min_webcam_size is larger.
        val width = max(controlsView.width, controlsView.height) / 4.0f
        val minWidth = resources.getDimensionPixelSize(R.dimen.min_webcam_size)
        return (width.toInt().coerceAtLeast(minWidth)).let {
            val height = it / 2.0f
            Point(it, height.toInt())
        }
    }

    private fun collapseControlsWrapper(controlsView: View) {
        // Equal insets on both sides centre a strip as wide as the webcam, so 1920 px controls
        // with a 480 px webcam give 720 on each side.
        val offset = controlsView.width / 2 - calculateWebcamSize(controlsView).x / 2
        binding.startGuideline.setGuidelineBegin(offset)
        binding.endGuideline.setGuidelineEnd(offset)
    }

    private fun expandControlsWrapper() {
        binding.startGuideline.setGuidelineBegin(0)
        binding.endGuideline.setGuidelineEnd(0)
    }

    /**
     * Read by toggleVisibility; assigning it directly does not change the button highlight.
     */
    var webCamSizeMode = WebCamSizeMode.PictureInPicture

    private fun selectWebCamButton(parent: View?, child: View?) {
        parent?.background = ContextCompat.getDrawable(context, R.drawable.bg_webcam_blue_border_button)
        child?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        currentWebCamButtonParent = parent
        currentWebCamButtonChild = child
    }

    private fun deselectWebCamButton() {
        currentWebCamButtonParent?.background = ContextCompat.getDrawable(context, R.drawable.bg_webcam_white_border_button)
        currentWebCamButtonChild?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
    }

    /**
     * This must stay above the init block, because property initializers and init blocks run in
     * textual order and init reads binding.
     */
    private val binding = TransparentWebcamViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The parent is asked not to intercept on every event so it cannot take over a drag, and
        // returning true consumes the whole gesture.
        binding.dragHandler.setOnTouchListener { _, event ->
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> onDragHandlePointerDown(event)
                MotionEvent.ACTION_POINTER_UP -> onDragHandlePointerUp(event)
                MotionEvent.ACTION_MOVE -> onDragHandlePointerMove(event)
                MotionEvent.ACTION_UP -> onDragHandleUp(event)
            }
            true
        }

        // Hover or other generic motion over the handle during recording shows the controls and
        // restarts the auto-hide countdown.
        binding.dragHandler.setOnGenericMotionListener { _, _ ->
            if (isRecording) {
                binding.controlsWrapper.isVisible = true
                startHoverTimer()
            }
            true
        }

        binding.fullscreenButton.setOnClickListener {
            fullscreenListener()
        }

        binding.pictureInPictureButton.setOnClickListener {
            pictureInPictureListener()
        }

        binding.hideButton.setOnClickListener {
            hideListener()
        }

        binding.btnSwitch.setOnClickListener {
            switchCameraListener()
        }

        // Returning false leaves the hover event unconsumed after the tooltip is handled.
        binding.btnSwitch.setOnHoverListener { _, event ->
            TooltipUtils.showToolTip(
                1,
                3,
                binding.btnSwitch,
                event,
                R.string.webcam_tooltip,
                this,
            )
            false
        }
    }

    var cameraSelectionView: View? = null

    private fun onDragHandlePointerDown(event: MotionEvent) {
        // Raw screen coordinates are used because the window moves under the finger, so view-local
        // coordinates would shift after each update.
        with(PointF(event.getPointerRawX(event.actionIndex), event.getPointerRawY(event.actionIndex))) {
            startHoverPoint = this
            if (moveable) {
                lastTouchPoint = this
                activePointerId = event.getPointerId(event.actionIndex)
            }
        }
    }

    private fun onDragHandlePointerMove(event: MotionEvent) {
        if (moveable) {
            val pointerIndex = event.findPointerIndex(activePointerId)
            lastTouchPoint?.let {
                val x = event.getPointerRawX(pointerIndex)
                val y = event.getPointerRawY(pointerIndex)
                // The finger's raw delta is added to the window position: x 100, last touch 500
                // and current 530 give a new x of 130.
                val newX = (layoutParams as WindowManager.LayoutParams).x + (x - it.x)
                val newY = (layoutParams as WindowManager.LayoutParams).y + (y - it.y)
                val newPoint = bound?.let { bound ->
                    val boundedX = newX.safeCoerceIn(bound.left, bound.right - width)
                    val boundedY = newY.safeCoerceIn(bound.top, bound.bottom - height)
                    return@let Pair(boundedX, boundedY)
                } ?: Pair(newX, newY)
                // The listener receives the same clamped integer position that is then written to
                // layoutParams.
                moveListener(newPoint.let { p -> p.first.toInt() to p.second.toInt() })
                (layoutParams as WindowManager.LayoutParams).x = newPoint.first.toInt()
                (layoutParams as WindowManager.LayoutParams).y = newPoint.second.toInt()
                windowManager.safeUpdateViewLayout(this, layoutParams as WindowManager.LayoutParams)
                // The raw finger position is stored even when clamping held the window back, so
                // later deltas are measured from where the finger actually is.
                lastTouchPoint = PointF(x, y)
            }
        }
    }

    private fun onDragHandlePointerUp(event: MotionEvent) {
        if (moveable) {
            val pointerIndex = event.actionIndex
            val pointerId = event.getPointerId(pointerIndex)
            if (pointerId == activePointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                val newPointerIndex = if (pointerIndex == 0) 1 else 0
                // Resetting the reference to the remaining pointer's position prevents a jump on
                // the next move.
                lastTouchPoint = PointF(event.getPointerRawX(newPointerIndex), event.getPointerRawY(newPointerIndex))
                activePointerId = event.getPointerId(newPointerIndex)
            }
        }
    }

    private fun onDragHandleUp(event: MotionEvent) {
        if (isRecording) {
            val currentHoverPoint = PointF(event.getPointerRawX(event.actionIndex), event.getPointerRawY(event.actionIndex))
            startHoverPoint?.let { startPoint ->
                if (abs(startPoint.x - currentHoverPoint.x) < 10 && abs(startPoint.y - currentHoverPoint.y) < 10) {
                    binding.controlsWrapper.isVisible = true
                    startHoverTimer()
                }
            }
        }
        // Cleared on every release so that a later up cannot reuse an old down point.
        startHoverPoint = null
    }

    private fun startHoverTimer() {
        // Cancelling any running timer makes each show restart the countdown from zero.
        stopHoverTimer()
        hoverTimer = TimeAnimator().apply {
            start()
            setTimeListener { _, totalTime, _ ->
                if (totalTime >= HOVER_LIMIT) {
                    cameraSelectionView.let { selectionView ->
                        if (selectionView?.isVisible == true) {
                            return@setTimeListener
                        }
                        binding.controlsWrapper?.isVisible = false
                        stopHoverTimer()
                    }
                }
            }
        }
    }

    private fun stopHoverTimer() {
        hoverTimer?.cancel()
        hoverTimer = null
    }

    /**
     * The screen x of the visible area is the window's x plus the child's offset inside this
     * layout.
     */
    fun getVisibleAreaX(): Float = (layoutParams as WindowManager.LayoutParams).x + binding.visibleArea.x
    fun getVisibleAreaWidth(): Int = binding.visibleArea.width

    interface Callback {
        fun onSuccess(file: File)
        fun onFailure()
    }
    companion object {
        private const val INVALID_POINTER_ID = -1

        private const val HOVER_LIMIT = 3000L
    }
}
