/*
 * Hosts a movable, resizable blur rectangle over an editing surface, with a corner handle, four
 * arrow buttons, two zoom buttons and a timed pinch tooltip. On the first measure, attributes read
 * in init set the rectangle's size and position. Arrow and zoom clicks then edit its LayoutParams
 * and call updateControlPositions directly. Changes reported by the two touch listeners reach
 * updateControlPositions through the onPushViewChange handler installed in init. That handler also
 * shows or hides the tooltip depending on whether the handle's center lies inside the root frame.
 * Public methods switch between the editing state and the display-only state.
 */
package com.lorromex.app.editing.overlay

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.github.mmin18.widget.RealtimeBlurView
import com.lorromex.app.R
import com.lorromex.app.databinding.SingleBlurViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class SingleFingerBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * One-shot flag, so setParamsForView applies the attribute layout only on the first measure
     * and later measures keep user edits.
     */
    private var hasSetParamsForView = false
    private var mCenterInParent = true
    /**
     * Filled by parseAttr. Fields whose attribute is absent keep these initial values, so a
     * missing image_width leaves the base width at 0.
     */
    private var mImageDrawable: Drawable? = null
    /**
     * Base blur size in px from attributes. setViewToAttr uses it as the initial size, and
     * announceScaleChange uses mImageWidth as the 100% reference.
     */
    private var mImageWidth = 0f
    private var mImageHeight = 0f
    /**
     * Handle size in px. The arrow and zoom buttons reuse mPushImageWidth as their own square
     * size.
     */
    private var mPushImageWidth = 0f
    private var mPushImageHeight = 0f
    private var mPushImageDrawable: Drawable? = null
    /**
     * Used only when centerInParent is false. A negative or zero mLeft becomes 0, and a
     * non-positive mTop becomes 0.
     */
    private var mLeft = 0
    private var mTop = 0
    /**
     * Pending auto-hide timer for the pinch tooltip. It is disposed before each restart and on
     * hide, so only the latest timer can hide the tooltip.
     */
    private var pinchTooltipDisposable: Disposable? = null
    /**
     * Pixels per dp on this display, used to scale the attribute defaults in parseAttr.
     */
    private val _1dp: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        context.resources.displayMetrics
    )

    /**
     * Forwarded from the rotate listener through a lambda that reads this property at call time,
     * so it can be reassigned after construction.
     */
    var anglePointListener: (Point) -> Unit = {}

    /** Offset of the zoom buttons' top above the top edge of the view. */
    private val zoomTopGapPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ZOOM_TOP_GAP_DP,
            resources.displayMetrics
        ).toInt()
    }

    /** Gap between the view's edge and its outer arrow buttons. */
    private val edgeButtonGapPx by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EDGE_BUTTON_GAP_DP, resources.displayMetrics)
    }

    /**
     * Fired after the view or its handle changes: fn(pushView, isPushing). Arrow moves and
     * ± scaling ([scaleViewBy]) send it with true and then false, so the tooltip is hidden
     * and then re-evaluated for the new bounds.
     */
    var onPushViewChange: (View, Boolean) -> Unit = { _, _ -> }

    /**
     * Called with mView after every size or position change, before onPushViewChange.
     */
    var onViewChange: (view: View) -> Unit = {}

    private val mPushView: ImageView
    val mView: FrameLayout
    private val cardView: CardView
    private val mTextView: TextView
    val blurView: RealtimeBlurView
    private val mMoveView: TextView
    private val mRootView: FrameLayout
    private val zoomOutButton: View
    private val zoomInButton: View
    private val arrowUpButton: View
    private val arrowDownButton: View
    private val arrowLeftButton: View
    private val arrowRightButton: View
    private val binding: SingleBlurViewBinding
    /**
     * Kept so showEditView can reattach the same drag listener that hideEditView removes from
     * mView.
     */
    private var mOnTouchListener: OnTouchListener
    private var activity: Activity

    init {
        // Runs before inflation because it only fills fields. The views read those fields later,
        // in setViewToAttr.
        parseAttr(context, attrs)
        // Inflates into this layout with attachToParent true. The lookups below search the
        // inflated tree and throw if an id is missing.
        binding = SingleBlurViewBinding.inflate(LayoutInflater.from(context), this, true)
        val rootView = binding.root
        mPushView = rootView.findViewById(R.id.push_view)!!
        mView = rootView.findViewById(R.id.view)!!
        cardView = rootView.findViewById(R.id.cardView)!!
        mTextView = rootView.findViewById(R.id.tvDes)!!
        blurView = rootView.findViewById(R.id.blurView)!!
        mMoveView = rootView.findViewById(R.id.tvTest)!!
        mRootView = rootView.findViewById(R.id.rootView)!!
        zoomOutButton = rootView.findViewById(R.id.zoom_out_button)!!
        zoomInButton = rootView.findViewById(R.id.zoom_in_button)!!
        arrowUpButton = rootView.findViewById(R.id.arrow_up_button)!!
        arrowDownButton = rootView.findViewById(R.id.arrow_down_button)!!
        arrowLeftButton = rootView.findViewById(R.id.arrow_left_button)!!
        arrowRightButton = rootView.findViewById(R.id.arrow_right_button)!!
        // Attached to the corner handle. Its change callback reports mView first and then forwards
        // the handle event, through lambdas that read the current property values.
        val rotateTouchListener = ScaleRotateInBlurTouchListener(
            mView = mView,
            tvDes = mTextView,
            cardView = cardView,
            onPushViewChange = { pushView, boolean ->
                onViewChange(mView)
                onPushViewChange(pushView, boolean)
            }
        )
        mPushView.setOnTouchListener(rotateTouchListener)
        rotateTouchListener.anglePointListener = { anglePointListener(it) }
        // Rotation reported by the handle gesture is applied to the blur layer so it turns with
        // the frame.
        rotateTouchListener.rotateListener = {
            blurView.setRotate(it)
        }

        // Drag listener for the blur rectangle itself. This view is passed as the bounding view,
        // and change events take the same onViewChange-then-onPushViewChange path as the handle.
        mOnTouchListener = ViewOnTouchListener(
            mPushView = mPushView,
            textView = mTextView,
            moveView = mMoveView,
            rootView = mRootView,
            cardView = cardView,
            boundView = this,
            onPushViewChange = { pushView: View, isPushing: Boolean ->
                onViewChange(mView)
                onPushViewChange(pushView, isPushing)
            }
        )
        mView.setOnTouchListener(mOnTouchListener)

        // The step is converted once to whole pixels. For example, 10dp at density 3 gives 30px
        // per click in any direction.
        val arrowMoveStepPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ARROW_MOVE_STEP_DP,
            resources.displayMetrics
        ).toInt()
        arrowUpButton.setOnClickListener { moveViewBy(0, -arrowMoveStepPx) }
        arrowDownButton.setOnClickListener { moveViewBy(0, arrowMoveStepPx) }
        arrowLeftButton.setOnClickListener { moveViewBy(-arrowMoveStepPx, 0) }
        arrowRightButton.setOnClickListener { moveViewBy(arrowMoveStepPx, 0) }

        // Tap the −/+ buttons along the top edge to shrink/grow the blur view from its center.
        zoomOutButton.setOnClickListener { scaleViewBy(1f / SCALE_STEP) }
        zoomInButton.setOnClickListener { scaleViewBy(SCALE_STEP) }

        // Throws ClassCastException if the view is created with a non-Activity context.
        activity = context as Activity
        // Replaces the empty default handler. The touch-listener lambdas read this property at
        // call time, so they reach this handler too. Assigning the public property from outside
        // drops this handler's control repositioning and tooltip logic.
        onPushViewChange = { view, isPushing ->
            (mView.layoutParams as? FrameLayout.LayoutParams)?.let { updateControlPositions(it) }
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            if (isPushing) {
                // A push in progress always hides the tooltip. Only the release (false) decides
                // whether to show it.
                hidePinchTooltip()
            } else {
                // Handle center in the parent's coordinates, from its margins plus half its size.
                val mRealX = layoutParams.leftMargin + view.width / 2
                val mRealY = layoutParams.topMargin + view.height / 2
                // Both ranges are inclusive. A center exactly on the root frame's edge counts as
                // inside and hides the tooltip.
                if (!(mRealX in 0..mRootView.width && mRealY in 0..mRootView.height)) {
                    showPinchTooltip()
                } else {
                    hidePinchTooltip()
                }
            }
        }
        // The blur layer starts hidden and appears only after visibleView.
        blurView.visibility = GONE

        // Drag handle: announced as a button, followed by its gesture hint.
        bindHandleRole(mPushView)
        mPushView.contentDescription = "Resized blur, button, " +
                context.getString(R.string.overlay_handle_vertical_gesture_hint)
    }

    private fun bindHandleRole(handle: View) {
        // Reports the handle's class as Button, so accessibility services announce it with a
        // button role.
        ViewCompat.setAccessibilityDelegate(handle, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    fun showPinchTooltip() {
        binding.layoutPinchTooltip.root.visibility = VISIBLE
        // Disposing first restarts the countdown on repeated calls. The tooltip then stays for
        // PINCH_TOOLTIP_DELAY_MS after the last show.
        pinchTooltipDisposable?.dispose()
        // The emitted value is ignored. The delayed emission only serves as a timer, and observeOn
        // moves the hide onto the main thread.
        pinchTooltipDisposable = Observable.just(left).delay(
            PINCH_TOOLTIP_DELAY_MS, TimeUnit.MILLISECONDS
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            binding.layoutPinchTooltip.root.visibility = GONE
        }
    }

    fun hidePinchTooltip() {
        // Cancels any pending auto-hide, so a stale timer cannot act after a later show.
        pinchTooltipDisposable?.dispose()
        binding.layoutPinchTooltip.root.visibility = GONE
    }

    fun invisibleView() {
        // Differs from invisible() only in also painting mView's background white instead of
        // leaving it unchanged.
        mView.background = ContextCompat.getDrawable(context, R.color.white)
        mPushView.visibility = GONE
        mTextView.visibility = GONE
        blurView.visibility = GONE
    }

    fun invisible() {
        mPushView.visibility = GONE
        mTextView.visibility = GONE
        blurView.visibility = GONE
    }

    /**
     * Display-only state: hides every edit control and the tooltip, drops the border and removes
     * mView's drag listener. Visibility of the blur layer is not changed.
     */
    fun hideEditView() {
        mPushView.gone()
        zoomOutButton.gone()
        zoomInButton.gone()
        edgeButtons().forEach { it.gone() }
        mTextView.gone()
        hidePinchTooltip()
        mView.background = null
        mView.setOnTouchListener(null)
    }

    /**
     * Restores the controls, border and stored drag listener. The description text stays hidden
     * because only hideEditView touches it.
     */
    fun showEditView() {
        mPushView.show()
        zoomOutButton.show()
        zoomInButton.show()
        edgeButtons().forEach { it.show() }
        mView.setBackgroundResource(R.drawable.overlay_border)
        mView.setOnTouchListener(mOnTouchListener)
    }

    /**
     * Shows the handle and blur layer with the border, but leaves the buttons and text in their
     * current state.
     */
    fun visibleView() {
        mView.background = ContextCompat.getDrawable(context, R.drawable.overlay_border)
        mPushView.visibility = VISIBLE
        blurView.visibility = VISIBLE
    }

    fun setBlur(radius: Float) {
        // The radius is taken in dp and converted. For example, 10 becomes 30px at density 3.
        blurView.setBlurRadius(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radius, resources.displayMetrics
            )
        )
    }

    private fun parseAttr(c: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        // TypedArray over only the attributes actually set, so indexCount skips absent ones and
        // their fields keep initial values.
        val a = c.obtainStyledAttributes(attrs, R.styleable.SingleFingerView)
        val n = a.indexCount
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.SingleFingerView_centerInParent) {
                mCenterInParent = a.getBoolean(attr, true)
            } else if (attr == R.styleable.SingleFingerView_image) {
                mImageDrawable = a.getDrawable(attr)
            } else if (attr == R.styleable.SingleFingerView_image_height) {
                mImageHeight = a.getDimension(attr, 200 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_image_width) {
                mImageWidth = a.getDimension(attr, 200 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_push_image) {
                mPushImageDrawable = a.getDrawable(attr)
            } else if (attr == R.styleable.SingleFingerView_push_image_width) {
                mPushImageWidth = a.getDimension(attr, 50 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_push_image_height) {
                mPushImageHeight = a.getDimension(attr, 50 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_left) {
                mLeft = a.getDimension(attr, 0 * _1dp).toInt()
            } else if (attr == R.styleable.SingleFingerView_top) {
                mTop = a.getDimension(attr, 0 * _1dp).toInt()
            }
        }
        // TypedArrays are pooled and must be recycled after reading.
        a.recycle()
    }

    fun setViewToAttr(viewWidth: Int, viewHeight: Int) {
        // A push image from attributes replaces the handle's background. Without one, the layout's
        // background stays.
        mPushImageDrawable?.apply {
            mPushView.setBackgroundDrawable(this)
        }

        var l: Int
        var t: Int
        // The same LayoutParams instance is given to mView and cardView below, so both share size
        // and margins.
        val layoutParams = mView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = mImageWidth.toInt()
        layoutParams.height = mImageHeight.toInt()
        if (mCenterInParent) {
            // centerInParent
            l = viewWidth / 2 - layoutParams.width / 2
            t = viewHeight / 2 - layoutParams.height / 2
        } else {
            l = mLeft
            t = 0
            if (l <= 0) {
                l = 0
            }
            if (mTop > 0) {
                t = mTop
            }
        }
        layoutParams.leftMargin = l
        layoutParams.topMargin = t
        mView.layoutParams = layoutParams
        cardView.layoutParams = layoutParams
        val lp = mPushView.layoutParams as FrameLayout.LayoutParams
        lp.width = mPushImageWidth.toInt()
        lp.height = mPushImageHeight.toInt()
        mPushView.layoutParams = lp
        // Places the handle and buttons around the new frame before notifying listeners.
        updateControlPositions(layoutParams)
        onViewChange(mView)
    }

    /**
     * Scales the blur view around its center by [factor] (the ± buttons).
     * Position is adjusted so the center stays put, the controls follow via
     * [updateControlPositions], and the change callbacks are invoked.
     */
    private fun scaleViewBy(factor: Float) {
        val lp = mView.layoutParams as FrameLayout.LayoutParams
        // The lower bound makes each grow step add at least one pixel and keeps shrinking at one
        // pixel or more. For example, width 4 × 1.2 truncates to 4 and is lifted to 5, and width 1
        // shrunk gives 0, raised to 1.
        val newWidth = (lp.width * factor).toInt().coerceAtLeast(if (factor > 1f) lp.width + 1 else 1)
        val newHeight = (lp.height * factor).toInt().coerceAtLeast(if (factor > 1f) lp.height + 1 else 1)

        // Keep the center fixed so the view grows/shrinks symmetrically.
        val dx = (newWidth - lp.width) / 2
        // Integer halves. Width 100 → 120 moves leftMargin back by 10. An odd difference, such as
        // 4 → 5, gives 0, so the center shifts by up to one pixel.
        val dy = (newHeight - lp.height) / 2
        lp.leftMargin -= dx
        lp.topMargin -= dy
        lp.width = newWidth
        lp.height = newHeight

        mView.layoutParams = lp
        // Reassigning the layoutParams triggers a new layout for both views.
        cardView.layoutParams = lp
        updateControlPositions(lp)
        onViewChange(mView)
        // Size changed: hide the off-element tooltip, then re-evaluate it for the new bounds.
        onPushViewChange(mPushView, true)
        onPushViewChange(mPushView, false)
        announceScaleChange(factor, lp.width)
    }

    /** Announces the new scale relative to the original blur size. */
    private fun announceScaleChange(factor: Float, currentWidth: Int) {
        if (mImageWidth <= 0) return
        // Percent of the attribute width. For example, 240px over a 200px base gives 120%, and
        // very small results are floored at 1%.
        val percent = (currentWidth / mImageWidth * 100).roundToInt().coerceAtLeast(1)
        val message = context.getString(R.string.blur_view_size_scale, percent)
        mView.announceForAccessibility(message)
    }

    /**
     * Keeps the pinch handle centered on the view's bottom-right corner (overlapping
     * it, like the resize corner of a window) and places the arrow buttons outside
     * the view's four edges and the zoom buttons along its top edge.
     */
    private fun updateControlPositions(lp: FrameLayout.LayoutParams) {
        // Pinch handle: center it on the blur panel's bottom-right corner.
        val pushLp = mPushView.layoutParams as FrameLayout.LayoutParams
        // Handle centered on the frame's bottom-right corner. For example, left 100, width 200 and
        // handle 50 give leftMargin 100 + 200 - 25 = 275.
        pushLp.leftMargin = (lp.leftMargin + lp.width - pushLp.width / 2f).toInt()
        pushLp.topMargin = (lp.topMargin + lp.height - pushLp.height / 2f).toInt()
        mPushView.layoutParams = pushLp
        // Move the arrow and zoom buttons to follow the view.
        placeArrowButtons(lp)
        placeZoomButtons(lp)
    }

    /**
     * Places the −/+ zoom buttons at the top-left and top-right corners of the view,
     * matching the arrow button size (driven by [mPushImageWidth]).
     */
    private fun placeZoomButtons(lp: FrameLayout.LayoutParams) {
        // Match the arrow-button size so the zoom buttons scale exactly like them.
        val handleSize = mPushImageWidth.toInt()

        // Raise the buttons' top edge above the view's top edge.
        val cornerTop = lp.topMargin - zoomTopGapPx

        // Zoom-out sits flush with the frame's left edge. Zoom-in is right-aligned, at leftMargin
        // + width - size.
        val zoomOutLp = zoomOutButton.layoutParams as FrameLayout.LayoutParams
        zoomOutLp.width = handleSize
        zoomOutLp.height = handleSize
        zoomOutLp.leftMargin = lp.leftMargin
        zoomOutLp.topMargin = cornerTop
        zoomOutButton.layoutParams = zoomOutLp

        val zoomInLp = zoomInButton.layoutParams as FrameLayout.LayoutParams
        zoomInLp.width = handleSize
        zoomInLp.height = handleSize
        zoomInLp.leftMargin = lp.leftMargin + lp.width - handleSize
        zoomInLp.topMargin = cornerTop
        zoomInButton.layoutParams = zoomInLp
    }

    /**
     * Moves the view by [dx]/[dy] pixels for the arrow buttons, keeping at least half
     * of it inside this layout, and announces the move.
     */
    private fun moveViewBy(dx: Int, dy: Int) {
        val currentLp = mView.layoutParams as FrameLayout.LayoutParams
        // Clamps margins so the frame's center stays within this layout. For example, layout width
        // 1000 and frame width 200 allow leftMargin -100..900. It uses measured sizes, which are 0
        // before the first layout.
        val minLeft = -mView.width / 2
        val maxLeft = width - mView.width / 2
        val minTop = -mView.height / 2
        val maxTop = height - mView.height / 2
        currentLp.leftMargin = (currentLp.leftMargin + dx).coerceIn(minLeft, maxLeft)
        currentLp.topMargin = (currentLp.topMargin + dy).coerceIn(minTop, maxTop)
        mView.layoutParams = currentLp
        cardView.layoutParams = currentLp
        // Announce the move for accessibility.
        val edgeAnnouncement = buildMoveAnnouncement(dx, dy)
        if (edgeAnnouncement.isNotEmpty()) {
            mView.announceForAccessibility(edgeAnnouncement)
        }
        updateControlPositions(currentLp)
        onViewChange(mView)
        // The true/false pair hides the tooltip and then re-checks the handle position after the
        // move.
        onPushViewChange(mPushView, true)
        onPushViewChange(mPushView, false)
    }

    private fun buildMoveAnnouncement(dx: Int, dy: Int): String {
        val parts = mutableListOf<String>()
        if (dx < 0) parts.add("moved left ${abs(dx)} pixels")
        else if (dx > 0) parts.add("moved right $dx pixels")
        if (dy < 0) parts.add("moved up ${abs(dy)} pixels")
        else if (dy > 0) parts.add("moved down $dy pixels")
        // Empty when both deltas are zero, and the caller then skips the announcement.
        return parts.joinToString(", ")
    }

    /**
     * Positions the four arrow buttons just outside the view's edges, [edgeButtonGapPx]
     * away and centered on each edge. All buttons take the pinch-handle size
     * ([mPushImageWidth]).
     */
    private fun placeArrowButtons(lp: FrameLayout.LayoutParams) {
        val size = mPushImageWidth.toInt()
        // Float centers keep half pixels until the final toInt.
        val centerX = lp.leftMargin + lp.width / 2f
        val centerY = lp.topMargin + lp.height / 2f

        fun placeHorizontally(view: View, left: Int, top: Int) {
            val buttonLp = view.layoutParams as FrameLayout.LayoutParams
            buttonLp.width = size
            buttonLp.height = size
            buttonLp.leftMargin = left
            buttonLp.topMargin = top
            view.layoutParams = buttonLp
        }

        // With left 100, top 100, width 200, height 100, size 50 and a 10px gap: up goes to (175,
        // 40), down to (175, 210), left to (40, 125), right to (310, 125).
        placeHorizontally(arrowUpButton, (centerX - size / 2f).toInt(), (lp.topMargin - size - edgeButtonGapPx).toInt())
        placeHorizontally(arrowDownButton, (centerX - size / 2f).toInt(), (lp.topMargin + lp.height + edgeButtonGapPx).toInt())
        placeHorizontally(arrowLeftButton, (lp.leftMargin - size - edgeButtonGapPx).toInt(), (centerY - size / 2f).toInt())
        placeHorizontally(arrowRightButton, (lp.leftMargin + lp.width + edgeButtonGapPx).toInt(), (centerY - size / 2f).toInt())
    }

    /**
     * Only the four arrow buttons, so show and hide treat the zoom buttons separately.
     */
    private fun edgeButtons() = arrayOf(arrowUpButton, arrowDownButton, arrowLeftButton, arrowRightButton)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so the measure specs are final. The flag inside stops repeats.
        setParamsForView(widthMeasureSpec, heightMeasureSpec)
    }

    private fun setParamsForView(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Skips until the view has LayoutParams, which happens once it is attached to a parent.
        // Then it runs exactly once.
        if (layoutParams == null || hasSetParamsForView) {
            return
        }
        hasSetParamsForView = true
        setViewToAttr(
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                MeasureSpec.getSize(widthMeasureSpec)
            } else {
                layoutParams.width
            },
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                MeasureSpec.getSize(heightMeasureSpec)
            } else {
                layoutParams.height
            }
        )
    }

    /**
     * Sizes below are in dp and converted to px where they are used, except the multiplier and the
     * delay.
     */
    companion object {
        /** Multiplier for the +/- resize steps. */
        private const val SCALE_STEP = 1.2f

        /** How long the pinch-hint tooltip stays visible after showing, in ms. */
        private const val PINCH_TOOLTIP_DELAY_MS = 2_000L

        /** Gap between the view's edge and its outer arrow buttons, in dp. */
        private const val EDGE_BUTTON_GAP_DP = 10f

        /** How far the +/- buttons' top sits above the view's top edge, in dp. */
        private const val ZOOM_TOP_GAP_DP = 10f

        /** Step per arrow-button click, in dp. */
        private const val ARROW_MOVE_STEP_DP = 10f
    }
}
