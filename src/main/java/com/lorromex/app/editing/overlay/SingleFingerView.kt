/*
 * Lays out and drives an editable text box with four corner handles, a rotate handle, four arrow
 * buttons and two zoom buttons, all placed by margins inside the inflated layout. On the first
 * measure pass, setParamsForView passes the resolved size to setViewToAttr. That method sizes and
 * places mView and cardView from the parsed XML attributes, then anchors every control around
 * them. Touches on the handles and the text go to ScaleRotateInTouchListener and
 * ViewOnTouchListener instances, while button taps call moveViewBy or scaleViewBy, which change
 * the shared layout params and rerun refreshHandlesForCurrentTransform. Changes are reported
 * through onPushViewChange and text edits through editTextListener, while hideEditView and
 * showEditView switch the controls and touch handling off and on.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.ui.viewcustom.AutoFitEditTextCustom

/**
 * Overlay view holding an editable text box, with handles and buttons
 * to move, scale and rotate it.
 */
class SingleFingerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * One dip in pixels for this context; it must be declared above the init block because
     * parseAttr, called from init, multiplies its fallback values by it.
     */
    private val _1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().displayMetrics)
    private var mCenterInParent = true

    /**
     * Receives the full text after every edit, from the watcher added in events().
     */
    var editTextListener: (String) -> Unit = {}
    /**
     * Called with mPushView and a flag by the touch listeners, and twice per button tap (true,
     * then false) by moveViewBy and scaleViewBy.
     */
    var onPushViewChange: (View, Boolean) -> Unit = { _, _ -> }

    private val padding = 30 * Resources.getSystem().displayMetrics.density  // offset of the rotate handle below the text box

    /** Gap between the rotate handle and the arrow-down (move) button. */
    private val rotateButtonGapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROTATE_BUTTON_GAP_DP, context.getResources().displayMetrics)
    /** Gap between move buttons and the text box. */
    private val edgeButtonGapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EDGE_BUTTON_GAP_DP, context.getResources().displayMetrics)
    /**
     * These attribute fields get their zero and null values before init runs because they are
     * declared above it; parseAttr then overwrites any that appear in XML, and absent ones stay 0
     * or null.
     */
    private var mImageWidth = 0f
    private var mImageHeight = 0f
    private var mImageDrawable: Drawable? = null
    private var mPushImageDrawable: Drawable? = null
    private var mPushImageWidth = 0f
    private var mPushImageHeight = 0f
    private var mLeft = 0
    private var mTop = 0
    private var mPushView: ImageView
    private var sizeView1: ImageView
    private var sizeView2: ImageView
    private var sizeView3: ImageView
    private var sizeView4: ImageView
    private var arrowUpButton: View
    private var arrowDownButton: View
    private var arrowLeftButton: View
    private var arrowRightButton: View
    private var zoomOutButton: View
    private var zoomInButton: View
    /**
     * The text box; its MarginLayoutParams are the source of position and size that every
     * placement method reads, and cardView is given the same params object.
     */
    val mView: AutoFitEditTextCustom
    val cardView: CardView

    /**
     * Kept so showEditView can reattach it after hideEditView removes it from mView.
     */
    private var mOnTouchListener: OnTouchListener? = null
    /**
     * Makes setParamsForView do its placement only once.
     */
    private var hasSetParamsForView = false

    init {
        // Attributes are parsed before inflation, so the fields are ready when measurement later
        // calls setViewToAttr.
        parseAttr(context, attrs)
        val root = LayoutInflater.from(context).inflate(R.layout.single_finger_view, this, true)
        mPushView = root.findViewById<View>(R.id.push_view) as ImageView
        sizeView1 = root.findViewById<View>(R.id.size_view1) as ImageView
        sizeView2 = root.findViewById<View>(R.id.size_view2) as ImageView
        sizeView3 = root.findViewById<View>(R.id.size_view3) as ImageView
        sizeView4 = root.findViewById<View>(R.id.size_view4) as ImageView
        arrowUpButton = root.findViewById<View>(R.id.arrow_up_button)!!
        arrowDownButton = root.findViewById<View>(R.id.arrow_down_button)!!
        arrowLeftButton = root.findViewById<View>(R.id.arrow_left_button)!!
        arrowRightButton = root.findViewById<View>(R.id.arrow_right_button)!!
        zoomOutButton = root.findViewById<View>(R.id.zoom_out_button)!!
        zoomInButton = root.findViewById<View>(R.id.zoom_in_button)!!
        // Move buttons passed to the touch listeners along with the handles; the zoom buttons are
        // not included.
        val otherViews = arrayOf(arrowUpButton, arrowDownButton, arrowLeftButton, arrowRightButton)
        mView = root.findViewById<View>(R.id.view) as AutoFitEditTextCustom
        cardView = root.findViewById<View>(R.id.cardView) as CardView

        // The rotate handle's listener is built with true and gets the corner handles and move
        // buttons; each callback reads onPushViewChange at call time, so assigning that property
        // later still takes effect.
        mPushView.setOnTouchListener(
            ScaleRotateInTouchListener(mView, null, cardView, true,
                arrayOf(sizeView1, sizeView2, sizeView3, sizeView4, *otherViews)
            ) { view, isDone -> onPushViewChange.invoke(view, isDone) }
        )

        // Each corner handle gets its own listener, built with false, whose array also includes
        // mPushView.
        listOf(sizeView1, sizeView2, sizeView3, sizeView4).forEach { imv ->
            imv.setOnTouchListener(
                ScaleRotateInTouchListener(mView, null, cardView, false,
                    arrayOf(sizeView1, sizeView2, sizeView3, sizeView4, mPushView, *otherViews)
                ) { view, isDone -> onPushViewChange.invoke(view, isDone) }
            )
        }
        mOnTouchListener =
            ViewOnTouchListener(mPushView, null, null, null, null, this,
                arrayOf(sizeView1, sizeView2, sizeView3, sizeView4, *otherViews)
            ) { view, isDone -> onPushViewChange.invoke(view, isDone) }
        // The same listener instance is stored in mOnTouchListener for showEditView.
        mView.setOnTouchListener(mOnTouchListener)
        // cardView gets a separate listener without the array of other controls.
        cardView.setOnTouchListener(
            ViewOnTouchListener(mPushView, null, null, null, null, this)
        )

        // One tap's step in whole pixels; for example, 10 dip at density 3 gives 30, and
        // fractional results are truncated.
        val stepPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ARROW_MOVE_STEP_DP,
            resources.displayMetrics
        ).toInt()
        arrowUpButton.setOnClickListener { moveViewBy(0, -stepPx) }
        arrowDownButton.setOnClickListener { moveViewBy(0, stepPx) }
        arrowLeftButton.setOnClickListener { moveViewBy(-stepPx, 0) }
        arrowRightButton.setOnClickListener { moveViewBy(stepPx, 0) }
        // Zoom-out divides by the same step, but scaleViewBy truncates sizes to Int, so a zoom-out
        // after a zoom-in may not restore the exact size.
        zoomOutButton.setOnClickListener { scaleViewBy(1f / SCALE_STEP) }
        zoomInButton.setOnClickListener { scaleViewBy(SCALE_STEP) }

        sizeView1.contentDescription = context.getString(R.string.corner_top_left)
        sizeView2.contentDescription = context.getString(R.string.corner_top_right)
        sizeView3.contentDescription = context.getString(R.string.corner_bottom_left)
        sizeView4.contentDescription = context.getString(R.string.corner_bottom_right)
        // Focus order is wired after all views are found because it reads their ids.
        setupAccessibilityFocusOrder()

        // events() registers its watcher first, so editTextListener sees each change before the
        // size watcher below runs.
        events()
        mView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1000f)
                } else {
                    mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                }
                mView.invalidate()
            }
        })
        bindHandleRole(mPushView)
        mPushView.setOnClickListener { mPushView.requestFocus() }
    }

    /**
     * Text size in pixels, as TextView.getTextSize reports it, not in dip.
     */
    val textSize: Float
        get() = mView.getTextSize()

    @Suppress("DEPRECATION")
    private fun bindHandleRole(handle: View) {
        // Gives the rotate handle a role and spoken label; calling super first keeps the default
        // node fields before these two are overridden.
        ViewCompat.setAccessibilityDelegate(handle, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = "drag handle"
                info.contentDescription = "Rotate text — swipe down"
            }
        })
    }

    /*
     * Event handling for EditText
     */
    private fun events() {
        // Returning false leaves the editor action to default handling, after focus is cleared on
        // Done.
        mView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mView.clearFocus()
            }
            false
        }
        mView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editTextListener.invoke(s.toString())
            }
        })
    }

    fun clearFocusEditText() {
        mView.clearFocus()
    }

    /**
     * Hides the handles and move buttons, drops the border and touch listener, and clears focus
     * and cursor; showEditView reverses each step except focus.
     */
    fun hideEditView() {
        (listOf(mPushView, sizeView1, sizeView2, sizeView3, sizeView4) + edgeButtons()).forEach(View::gone)
        mView.background = null
        mView.setOnTouchListener(null)
        mView.clearFocus()
        mView.isCursorVisible = false
    }

    fun showEditView() {
        (listOf(mPushView, sizeView1, sizeView2, sizeView3, sizeView4) + edgeButtons()).forEach(View::show)
        mView.setBackgroundResource(R.drawable.overlay_border)
        // Reattaches the stored listener that hideEditView removed.
        mView.setOnTouchListener(mOnTouchListener)
        mView.isCursorVisible = true
    }

    fun setTextColor(color: Int) {
        mView.setTextColor(color)
    }


    fun setBgColor(color: Int) {
        // Replaces the whole background, including the border set by showEditView.
        mView.setBackgroundColor(color)
    }

    fun setTypeFace(typeFace: Typeface){
        mView.typeface = typeFace
        mView.setEnableSizeCache(true)
    }

    /*
     *	Parse attributes XML
     */
    private fun parseAttr(context: Context, attrs: AttributeSet?) {
        // Without attributes, every field keeps its declared value, including mCenterInParent =
        // true.
        if (attrs == null) return

        val a = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView)
        // Only indices set in XML are visited, so each field changes only if its attribute is
        // present.
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)

            if (attr == R.styleable.SingleFingerView_centerInParent){
                mCenterInParent = a.getBoolean(attr, true)
            } else if (attr == R.styleable.SingleFingerView_image){
                mImageDrawable = a.getDrawable(attr)
            } else if (attr == R.styleable.SingleFingerView_image_height){
                mImageHeight = a.getDimension(attr, 200 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_image_width){
                mImageWidth = a.getDimension(attr, 200 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_push_image){
                mPushImageDrawable = a.getDrawable(attr)
            } else if (attr == R.styleable.SingleFingerView_push_image_width){
                mPushImageWidth = a.getDimension(attr, 50 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_push_image_height){
                mPushImageHeight = a.getDimension(attr, 50 * _1dp)
            } else if (attr == R.styleable.SingleFingerView_left){
                mLeft = a.getDimension(attr, 0 * _1dp).toInt()
            } else if (attr == R.styleable.SingleFingerView_top){
                mTop = a.getDimension(attr, 0 * _1dp).toInt()
            }
        }
        // Recycling returns the TypedArray for reuse, so it must follow all reads.
        a.recycle()
    }

    /**
     * Sizes mView and cardView from the attribute width and height, centres them or places them at
     * the left and top attributes, then anchors all controls. For example, when centred, a 1080 by
     * 1920 parent and a 600 by 400 box give margins 240 and 760.
     */
    fun setViewToAttr(pWidth: Int, pHeight: Int) {

        val density = Resources.getSystem().displayMetrics.density

        if (mPushImageDrawable != null) {
            mPushView.setBackgroundDrawable(mPushImageDrawable)
        }

        val lp = mView.getLayoutParams() as MarginLayoutParams
        lp.width = mImageWidth.toInt()
        lp.height = mImageHeight.toInt()
        if (mCenterInParent) {
            lp.leftMargin = pWidth / 2 - lp.width / 2
            lp.topMargin = pHeight / 2 - lp.height / 2
        } else {

            // Non-positive left and top attributes both fall back to 0.
            if (mLeft > 0) {
                lp.leftMargin = mLeft
            } else {
                lp.leftMargin = 0
            }

            if (mTop > 0) {
                lp.topMargin = mTop
            } else {
                lp.topMargin = 0
            }
        }
        mView.setLayoutParams(lp)

        // sync cardView bounds with mView
        cardView.setLayoutParams(lp)

        // The rotate handle's width and height set here are read by placeRotateBelowDownButton at
        // the end of this method, so they must be set first.
        val piv = mPushView.layoutParams as MarginLayoutParams
        piv.width = mPushImageWidth.toInt()
        piv.height = mPushImageHeight.toInt()
        piv.leftMargin = (lp.leftMargin + mImageWidth / 2 - mPushImageWidth / 2).toInt()
        piv.topMargin = (lp.topMargin + mImageHeight + density * 20 - mPushImageHeight / 2).toInt()
        mPushView.layoutParams = piv

        // Order matters: the move buttons are placed before placeRotateBelowDownButton reads the
        // down button's margins, and before placeZoomButtons reads the up button's top.
        generatePointSizing(lp)
        placeRotateBelowDownButton()
        placeZoomButtons(lp)
    }

    /**
     * Place the corner handles and the move buttons around the image.
     */
    private fun generatePointSizing(viewLP: MarginLayoutParams) {
        // Every corner handle and move button takes the push image size, then is placed by its
        // tag; any tag not matched below falls through to the bottom-right placement.
        for (v in listOf(sizeView1, sizeView2, sizeView3, sizeView4, *edgeButtons())) {
            val imgLp = v.layoutParams as MarginLayoutParams
            imgLp.width = mPushImageWidth.toInt()
            imgLp.height = mPushImageHeight.toInt()

            if (v.tag == "1") {  // top left
                // Corners centre the handle on the box corner: with margins 240 and 760 and a 50
                // px handle, the top-left handle lands at 215, 735.
                imgLp.leftMargin = (viewLP.leftMargin - imgLp.width / 2f).toInt()
                imgLp.topMargin = (viewLP.topMargin - imgLp.width / 2f).toInt()
            } else if (v.tag == "2") { // top right
                imgLp.leftMargin = (viewLP.leftMargin + mImageWidth - imgLp.width / 2f).toInt()
                imgLp.topMargin = (viewLP.topMargin - imgLp.width / 2f).toInt()
            } else if (v.tag == "3") { // bottom left
                imgLp.leftMargin = (viewLP.leftMargin - imgLp.width / 2f).toInt()
                imgLp.topMargin = (viewLP.topMargin + mImageHeight - imgLp.width / 2f).toInt()
            } else if (v.tag == "edge_top") {
                imgLp.leftMargin = (viewLP.leftMargin + mImageWidth / 2f - imgLp.width / 2f).toInt()
                // Move buttons sit fully outside the box, separated by edgeButtonGapPx. With a 50
                // px button and a 30 px gap, edge_top gets top margin 760 − 50 − 30 = 680 and left
                // margin 240 + 300 − 25 = 515.
                imgLp.topMargin = (viewLP.topMargin - imgLp.width - edgeButtonGapPx).toInt()
            } else if (v.tag == "edge_bottom") {
                imgLp.leftMargin = (viewLP.leftMargin + mImageWidth / 2f - imgLp.width / 2f).toInt()
                imgLp.topMargin = (viewLP.topMargin + mImageHeight + edgeButtonGapPx).toInt()
            } else if (v.tag == "edge_left") {
                imgLp.leftMargin = (viewLP.leftMargin - imgLp.width - edgeButtonGapPx).toInt()
                imgLp.topMargin = (viewLP.topMargin + mImageHeight / 2f - imgLp.width / 2f).toInt()
            } else if (v.tag == "edge_right") {
                imgLp.leftMargin = (viewLP.leftMargin + mImageWidth + edgeButtonGapPx).toInt()
                imgLp.topMargin = (viewLP.topMargin + mImageHeight / 2f - imgLp.width / 2f).toInt()
            } else {
                imgLp.leftMargin = (viewLP.leftMargin + mImageWidth - imgLp.width / 2f).toInt()
                imgLp.topMargin = (viewLP.topMargin + mImageHeight - imgLp.width / 2f).toInt()
            }
            v.layoutParams = imgLp
        }
    }

    /**
     * Move the rotate handle directly beneath the arrow-down button, offset by
     * [rotateButtonGapPx] so the two don't overlap.
     */
    private fun placeRotateBelowDownButton() {
        // Centres the rotate handle horizontally on the down button and puts it below. With the
        // down button at 515, 1190, both 50 px wide and a 48 px gap, the handle goes to 515, 1288.
        val downLp = arrowDownButton.layoutParams as MarginLayoutParams
        val rotateLp = mPushView.layoutParams as MarginLayoutParams
        rotateLp.leftMargin = (downLp.leftMargin + downLp.width / 2f - rotateLp.width / 2f).toInt()
        rotateLp.topMargin = (downLp.topMargin + downLp.height + rotateButtonGapPx).toInt()
        mPushView.layoutParams = rotateLp
    }

    /**
     * Place the zoom-out and zoom-in buttons centered on the image's left and
     * right edges, at the same vertical position as the "move up" button.
     */
    private fun placeZoomButtons(viewLP: MarginLayoutParams) {
        val upLp = arrowUpButton.layoutParams as MarginLayoutParams
        // Zoom buttons are square, using the push image width.
        val btnSize = mPushImageWidth.toInt()
        val imageWidth = viewLP.width.toFloat()
        // Zoom-out on the left edge, zoom-in on the right edge, at the same top
        // as the "move up" button.
        zoomButtons().forEachIndexed { idx, v ->
            val lp = v.layoutParams as MarginLayoutParams
            lp.width = btnSize
            lp.height = btnSize
            lp.topMargin = upLp.topMargin
            // Index 0 (zoom-out) is centred on the box's left edge and index 1 on its right edge.
            // With left 240, width 600 and 50 px buttons, the margins are 215 and 815; rotation is
            // not taken into account here.
            val imageCenterX = viewLP.leftMargin.toFloat() + if (idx == 0) 0f else imageWidth
            lp.leftMargin = (imageCenterX - btnSize / 2f).toInt()
            v.layoutParams = lp
        }
    }

    /**
     * The four move buttons that sit anchored outside the image.
     * Kept separate from [sizeView1..sizeView4], which are the corner drag handles
     * with their own tag-based placement logic in [generatePointSizing].
     */
    private fun edgeButtons(): Array<View> =
        arrayOf(arrowUpButton, arrowDownButton, arrowLeftButton, arrowRightButton)

    /**
     * Order matters: placeZoomButtons puts index 0 on the left edge.
     */
    private fun zoomButtons(): Array<View> =
        arrayOf(zoomOutButton, zoomInButton)

    /** Set explicit TalkBack focus order: ↑ → ↓ → ← → → → rotate → tl → tr → bl → br */
    private fun setupAccessibilityFocusOrder() {
        // Each control names the next one in forward focus order; sizeView4 has no successor set.
        arrowUpButton.nextFocusForwardId = arrowDownButton.id
        arrowDownButton.nextFocusForwardId = arrowLeftButton.id
        arrowLeftButton.nextFocusForwardId = arrowRightButton.id
        arrowRightButton.nextFocusForwardId = mPushView.id
        mPushView.nextFocusForwardId = sizeView1.id
        sizeView1.nextFocusForwardId = sizeView2.id
        sizeView2.nextFocusForwardId = sizeView3.id
        sizeView3.nextFocusForwardId = sizeView4.id
        // The same chain for accessibility traversal, starting at arrowUpButton.
        arrowDownButton.setAccessibilityTraversalAfter(arrowUpButton.id)
        arrowLeftButton.setAccessibilityTraversalAfter(arrowDownButton.id)
        arrowRightButton.setAccessibilityTraversalAfter(arrowLeftButton.id)
        mPushView.setAccessibilityTraversalAfter(arrowRightButton.id)
        sizeView1.setAccessibilityTraversalAfter(mPushView.id)
        sizeView2.setAccessibilityTraversalAfter(sizeView1.id)
        sizeView3.setAccessibilityTraversalAfter(sizeView2.id)
        sizeView4.setAccessibilityTraversalAfter(sizeView3.id)
    }

    /**
     * Shifts the box and card by one step, clamped so that at most half of mView's laid-out width
     * or height can leave this view's bounds.
     */
    private fun moveViewBy(dx: Int, dy: Int) {
        val lp = mView.layoutParams as MarginLayoutParams

        // For example, with this view 1080 wide and mView 600 wide, the left margin stays within
        // −300..780, so moving left 30 from −290 stops at −300.
        val minLeftMargin = -mView.width / 2
        val maxLeftMargin = width - mView.width / 2

        val minTopMargin = -mView.height / 2
        val maxTopMargin = height - mView.height / 2

        lp.leftMargin = (lp.leftMargin + dx).coerceIn(minLeftMargin, maxLeftMargin)
        lp.topMargin = (lp.topMargin + dy).coerceIn(minTopMargin, maxTopMargin)
        mView.layoutParams = lp
        cardView.setLayoutParams(lp)

        // The announcement is skipped when empty, which happens only for a zero move.
        val announcement = buildMoveAnnouncement(dx, dy)
        if (announcement.isNotEmpty()) {
            mView.announceForAccessibility(announcement)
        }

        // Reposition the handles and report the change like a finished drag.
        refreshHandlesForCurrentTransform(lp)
        // The true-then-false pair is sent after the handles are repositioned, so listeners see
        // the final positions.
        onPushViewChange.invoke(mPushView, true)
        onPushViewChange.invoke(mPushView, false)
    }

    /**
     * Human-readable TalkBack announcement for a button move, e.g.
     * “moved left 10 pixels”. Skips axes that haven't moved; returns empty
     * when both deltas are zero.
     */
    private fun buildMoveAnnouncement(dx: Int, dy: Int): String {
        // For dx −30 and dy 30, this gives "moved left 30 pixels, moved down 30 pixels".
        val parts = mutableListOf<String>()
        when {
            dx < 0 -> parts.add("moved left ${-dx} pixels")
            dx > 0 -> parts.add("moved right $dx pixels")
        }
        when {
            dy < 0 -> parts.add("moved up ${-dy} pixels")
            dy > 0 -> parts.add("moved down $dy pixels")
        }
        return parts.joinToString(", ")
    }

    /**
     * Re-anchor the corner handles, rotate handle, move buttons, and zoom buttons
     * to the current outer layout bounds + applied transform matrix. Used by
     * moveViewBy() and scaleViewBy() after changing the layout params.
     */
    private fun refreshHandlesForCurrentTransform(lp: MarginLayoutParams) {
        // Works in mView's own coordinates: mView.matrix holds its rotation, scale and translation
        // but not its layout position, so each mapped point gets the margins added back.
        val newW = lp.width.toFloat()
        val newH = lp.height.toFloat()
        // Rotate handle offsets `padding` px below mView's bottom edge.
        val pushLp = mPushView.layoutParams as MarginLayoutParams
        // The rotate point is the bottom centre pushed down by padding and mapped so it follows
        // rotation; placeRotateBelowDownButton at the end then re-anchors the handle to the down
        // button.
        val rotPts = floatArrayOf(newW / 2f, newH + padding)
        mView.matrix.mapPoints(rotPts)
        pushLp.leftMargin = (rotPts[0] - mPushView.width / 2f + lp.leftMargin).toInt()
        pushLp.topMargin = (rotPts[1] - mPushView.height / 2f + lp.topMargin).toInt()
        mPushView.layoutParams = pushLp

        // Compute transformed bounds from the four pre-rotation corners so we can
        // anchor the move buttons outside the rotated quad.
        val corners = floatArrayOf(
            0f, 0f,
            newW, 0f,
            0f, newH,
            newW, newH
        )
        // Mapping the four corners gives the rotated quad, whose min and max x and y form
        // axis-aligned bounds. For a 600 by 400 box turned 90 degrees about its centre, x spans
        // 100..500 and y spans −100..500 before the margins are added.
        mView.matrix.mapPoints(corners)
        // The centre comes from the layout box itself, not from the mapped corners.
        val centerX = lp.leftMargin + newW / 2f
        val centerY = lp.topMargin + newH / 2f
        val leftX = corners.filterIndexed { i, _ -> i % 2 == 0 }.min() + lp.leftMargin
        val rightX = corners.filterIndexed { i, _ -> i % 2 == 0 }.max() + lp.leftMargin
        val topY = corners.filterIndexed { i, _ -> i % 2 == 1 }.min() + lp.topMargin
        val bottomY = corners.filterIndexed { i, _ -> i % 2 == 1 }.max() + lp.topMargin

        // A fresh copy is needed because mapPoints overwrote corners in place.
        val originalCorners = floatArrayOf(
            0f, 0f,
            newW, 0f,
            0f, newH,
            newW, newH
        )
        // Corner handles track the rotated corners; move buttons stay axis-aligned.
        (listOf(sizeView1, sizeView2, sizeView3, sizeView4) + edgeButtons()).forEach { imv ->
            val imgLp = imv.layoutParams as MarginLayoutParams
            val half = imgLp.width / 2f
            // Move buttons get a centre point already in parent coordinates; corner handles get a
            // local corner that is mapped below.
            val pt = when (imv.tag) {
                "edge_top" -> floatArrayOf(centerX, topY - half - edgeButtonGapPx)
                "edge_bottom" -> floatArrayOf(centerX, bottomY + half + edgeButtonGapPx)
                "edge_left" -> floatArrayOf(leftX - half - edgeButtonGapPx, centerY)
                "edge_right" -> floatArrayOf(rightX + half + edgeButtonGapPx, centerY)
                "1" -> floatArrayOf(originalCorners[0], originalCorners[1])
                "2" -> floatArrayOf(originalCorners[2], originalCorners[3])
                "3" -> floatArrayOf(originalCorners[4], originalCorners[5])
                "4" -> floatArrayOf(originalCorners[6], originalCorners[7])
                else -> floatArrayOf(newW, newH)
            }
            // Move-button points only need half the size subtracted, while corner points still
            // need mapping and the margins added.
            when (imv.tag) {
                "edge_top", "edge_bottom", "edge_left", "edge_right" -> {
                    imgLp.leftMargin = (pt[0] - half).toInt()
                    imgLp.topMargin = (pt[1] - half).toInt()
                }
                else -> {
                    mView.matrix.mapPoints(pt)
                    imgLp.leftMargin = (pt[0] - half + lp.leftMargin).toInt()
                    imgLp.topMargin = (pt[1] - half + lp.topMargin).toInt()
                }
            }
            imv.layoutParams = imgLp
        }
        // These run last because they read the move buttons' just-updated margins.
        placeRotateBelowDownButton()
        placeZoomButtons(lp)
    }

    /**
     * Scale mView's bounds by [factor] while keeping its centre fixed, then
     * reposition the handles and announce the new size relative to the
     * initial width.
     */
    private fun scaleViewBy(factor: Float) {
        // For example, a zoom-in from 600 by 400 at margins 240, 760 gives 720 by 480, with dw 60
        // and dh 40, so the margins become 180, 720 and the centre stays at 540, 960.
        val lp = mView.layoutParams as MarginLayoutParams

        // Truncation to Int and the minimum of 1 keep repeated zoom-outs from collapsing the box
        // to zero.
        val newW = (lp.width * factor).toInt().coerceAtLeast(1)
        val newH = (lp.height * factor).toInt().coerceAtLeast(1)

        // Integer halving drops half a pixel when the size change is odd, so the centre can drift
        // by that much.
        val dw = (newW - lp.width) / 2
        val dh = (newH - lp.height) / 2
        lp.leftMargin -= dw
        lp.topMargin -= dh
        lp.width = newW
        lp.height = newH
        mView.layoutParams = lp
        cardView.setLayoutParams(lp)

        refreshHandlesForCurrentTransform(lp)
        onPushViewChange.invoke(mPushView, true)
        onPushViewChange.invoke(mPushView, false)

        // Width relative to the initial width (attr `image_width`), in percent.
        val scalePercent = if (mImageWidth > 0f) {
            (lp.width / mImageWidth * 100f).toInt()
        } else {
            100
        }
        // With the 720 px width above and an attribute width of 600, the announced value is 120;
        // without an image width, 100 is announced.
        mView.announceForAccessibility(context.getString(R.string.text_field_size_scale, scalePercent))
    }

    /**
     * Placement waits for measurement because the parent size is known only then.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setParamsForView(widthMeasureSpec, heightMeasureSpec)
    }

    private fun setParamsForView(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Returning before the flag is set lets a later measure retry once layout params exist.
        if (layoutParams == null) return
        if (hasSetParamsForView) return

        // The flag is set before placing, so later measures never reposition a box the user has
        // moved.
        hasSetParamsForView = true

        // MATCH_PARENT uses the size from the measure spec; any other value is taken from the
        // layout params as is.
        val width = if (layoutParams.width == LayoutParams.MATCH_PARENT) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            layoutParams.width
        }
        val height = if (layoutParams.height == LayoutParams.MATCH_PARENT) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            layoutParams.height
        }

        setViewToAttr(width, height)
    }

    /**
     * The dip constants are converted to pixels with TypedValue.applyDimension where they are
     * used.
     */
    companion object {
        /** Multiplier for a single zoom-in tap; zoom-out uses its inverse. */
        private const val SCALE_STEP = 1.2f

        /** Step of a single move-button tap. */
        private const val ARROW_MOVE_STEP_DP = 10f

        /** Vertical gap between the rotate handle and the arrow-down (move) button. */
        private const val ROTATE_BUTTON_GAP_DP = 16f

        /** Gap between the move buttons and the text box. */
        private const val EDGE_BUTTON_GAP_DP = 10f
    }

}
