/*
 * Lets the user drag an overlay view by changing its margins, resize it with a pinch, and keep a
 * push button and a set of tail handle views placed around it. On ACTION_DOWN, onTouch stores the
 * view's and the push button's layout params, the raw touch point and the starting margins. On
 * ACTION_MOVE it moves the view by the raw delta, clamped to boundView, and reports the change
 * through onPushViewChange. ScaleListener resizes the view from a snapshot taken when the pinch
 * begins. Both paths call updatePushButton, which maps points through the view's matrix to place
 * every handle, so ACTION_DOWN must run before any move.
 */
package com.lorromex.app.editing.overlay

import android.content.res.Resources
import android.graphics.Point
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lorromex.app.ui.Metrics

import timber.log.Timber

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * mPushView's context is used for every dp-to-pixel conversion and for the scale detector; the
 * default onPushViewChange ignores both of its arguments.
 */
class ViewOnTouchListener(
    private val mPushView: View,
    private val textView: TextView? = null,
    private val moveView: View? = null,
    private val rootView: View? = null,
    private val cardView: CardView? = null,
    private val boundView: View? = null,
    private val arrayTail: Array<View> = arrayOf<View>(),
    private val onPushViewChange: (View, Boolean) -> Unit = { v, b -> }
) : View.OnTouchListener {

    // This is 30 dp in pixels, taken from the system display metrics; at density 2 it is 60 px,
    // the gap below the view's bottom centre for the push button when tails exist.
    val paddingdp = 30 * Resources.getSystem().displayMetrics.density
    private val rotateButtonGapPx = Metrics.convertDpToPixel(16f, mPushView.context)
    private val edgeButtonGapPx = Metrics.convertDpToPixel(10f, mPushView.context)
    private val downButtonGapPx = Metrics.convertDpToPixel(16f, mPushView.context)
    // A gesture that ends within this distance of its start on both axes is not reported as a
    // change on release.
    private val movingAreaDimen = Metrics.convertDpToPixel(10f, mPushView.context)

    // Set on every touch; updatePushButton and ScaleListener read it, so they fail before the
    // first touch.
    lateinit var mView: View
    lateinit var pushPoint: Point

    var viewLP: ViewGroup.MarginLayoutParams? = null
    var pushBtnLP: ViewGroup.MarginLayoutParams? = null
    // These are snapshots taken at ACTION_DOWN; each move is computed as snapshot plus total raw
    // delta, so rounding errors do not add up across events.
    var lastImgLeft: Int = 0
    var lastImgTop: Int = 0
    var lastPushBtnLeft: Int = 0
    var lastPushBtnTop: Int = 0
    // Holds each tail view's margins at ACTION_DOWN, in arrayTail order, and is cleared on every
    // press.
    private val pointList = ArrayList<Point>()

    private fun getRawPoint(event: MotionEvent): Point {
        return Point(event.rawX.toInt(), event.rawY.toInt())
    }

    private fun getRectPoints(view: View): FloatArray {
        return floatArrayOf(viewLP!!.leftMargin.toFloat(),
            viewLP!!.topMargin.toFloat(),
            viewLP!!.leftMargin + view.width.toFloat(),
            viewLP!!.topMargin.toFloat(),
            viewLP!!.leftMargin.toFloat(),
            viewLP!!.topMargin + view.height.toFloat(),
            viewLP!!.leftMargin + view.width.toFloat(),
            viewLP!!.topMargin + view.height.toFloat())
    }

    // Keeps at least half of the view inside boundView; with width 200 and a bound width of 1000,
    // left is held in [-100, 900]. Without boundView the value passes through unchanged.
    private fun getRestrictLeftMargin(view: View, newLeft: Int): Int {
        return boundView?.let {
            min(max(newLeft, -view.width / 2), it.width - view.width / 2)
        } ?: newLeft
    }

    private fun getRestrictTopMargin(view: View, newTop: Int): Int {
        return boundView?.let {
            min(max(newTop, -view.height / 2), it.height - view.height / 2)
        } ?: newTop
    }

    // The matrix maps view-local points, including rotation and scale about the pivot; adding the
    // view's margins turns them into parent margins. This needs pushBtnLP, which ACTION_DOWN sets.
    private fun updatePushButton(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        // With tails, the anchor is the bottom centre pushed paddingdp lower; without tails it is
        // the bottom-right corner. The button is then centred on it by subtracting half its size.
        var points =
            if (arrayTail.size > 0) {
                floatArrayOf(mView.width.toFloat() / 2, mView.height + paddingdp)
            } else {
                floatArrayOf(mView.width.toFloat(), mView.height.toFloat())
            }
        //原始view = mView
        //point：原始圖上作動標的大小、座標
        view.matrix.mapPoints(points)
        //這裡就是計算，在原始圖左上角上的作動標 座標+新的view 在原始圖上的位置
        pushBtnLP!!.leftMargin = (points!![0] - mPushView.width / 2f + params.leftMargin).toInt()
        pushBtnLP!!.topMargin = (points!![1] - mPushView.height / 2f + params.topMargin).toInt()
        mPushView.layoutParams = pushBtnLP

        // The four corners are mapped so that l, r, t and b form the bounding box of the rotated
        // view, which keeps edge handles outside it.
        points =
            floatArrayOf(0f, 0f, mView.width.toFloat(), 0f, 0f, mView.height.toFloat(), mView.width.toFloat(), mView.height.toFloat())
        //原始view = mView
        //points：原始圖上四個角的座標
        view.matrix.mapPoints(points)

        // Bounding box of the transformed corners, in parent coordinates
        val x = params.leftMargin + (mView.width) / 2f
        // x and y are the untransformed centre; this equals the transformed centre only while the
        // pivot is at the view's centre, as onScaleEnd sets it.
        val y = params.topMargin + (mView.height) / 2f
        val l = minOf(points[0], points[2], points[4], points[6]) +
                params.leftMargin
        val r = maxOf(points[0], points[2], points[4], points[6]) + params.leftMargin
        val t = minOf(points[1], points[3], points[5], points[7]) + params.topMargin
        val b = maxOf(points[1], points[3], points[5], points[7]) + params.topMargin

        for (v in arrayTail) {
            val localParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // Edge handles use half their layout width on both axes, so they are centred on their
            // point. With width 40 and a 10 px gap, edge_top gets topMargin t - 20 - 10 - 20.
            val offset = localParams.width / 2f
            val newPosition = when {
                (v.tag == "1") -> {
                    floatArrayOf(0f, 0f)
                }
                (v.tag == "2") -> {
                    floatArrayOf(view.width.toFloat(), 0f)
                }
                (v.tag == "3") -> {
                    floatArrayOf(0f, view.height.toFloat())
                }
                (v.tag == "4") -> {
                    floatArrayOf(mView.width.toFloat(), mView.height.toFloat())
                }
                (v.tag == "edge_top") -> {
                    floatArrayOf(x, t - offset-edgeButtonGapPx)
                }
                (v.tag == "edge_bottom") -> {
                    floatArrayOf(x, b + offset+edgeButtonGapPx)
                }
                (v.tag == "edge_left") -> {
                    floatArrayOf(l - offset-edgeButtonGapPx, y)
                }
                (v.tag == "edge_right") -> {
                    floatArrayOf(r + offset+edgeButtonGapPx, y)
                }
                else -> {
                    // An unknown tag lands 600 dp below the bottom centre, which is paddingdp
                    // times 20.
                    floatArrayOf(mView.width.toFloat() / 2, mView.height + paddingdp * 20)
                }
            }
            // Corner and default points are view-local, so they go through the matrix and are
            // centred with mPushView's size. Edge points are already in parent coordinates from
            // the bounding box and are not mapped again.
            if ((v.tag != "edge_top") && (v.tag != "edge_bottom") && (v.tag != "edge_left") && (v.tag != "edge_right")) {
                view.matrix.mapPoints(newPosition)

                localParams.leftMargin =
                    (newPosition!![0] - mPushView.width / 2f + params.leftMargin).toInt()
                localParams.topMargin =
                    (newPosition!![1] - mPushView.height / 2f + params.topMargin).toInt()
            } else {
                localParams.leftMargin = (newPosition!![0] - offset).toInt()
                localParams.topMargin = (newPosition!![1] - offset).toInt()
            }

            v.layoutParams = localParams
        }

        // Place the push button below the bottom edge handle, if there is one
        val bottomPointView = arrayTail.firstOrNull { it.tag == "edge_bottom" }
        if (bottomPointView != null) {
            val localParams = bottomPointView.layoutParams as ViewGroup.MarginLayoutParams
            val pb = localParams.topMargin + bottomPointView.height + rotateButtonGapPx
            pushBtnLP!!.leftMargin =
                (localParams.leftMargin + bottomPointView.width / 2f - mPushView.width / 2f).toInt()
            pushBtnLP!!.topMargin = pb.toInt()

            mPushView.layoutParams = pushBtnLP
        }
    }

    private val mScaleDetector: ScaleGestureDetector

    init {
        // ScaleListener is an inner class, so it reads mView and boundView of this listener.
        mScaleDetector = ScaleGestureDetector(mPushView.context, ScaleListener())
    }

    // Returns false, so the view's own onTouchEvent also runs; later events of the gesture arrive
    // only if that handler consumes ACTION_DOWN.
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        mView = view
        val pointerIndex = event.actionIndex
        val pointerId = event.getPointerId(pointerIndex)
        // The detector sees every event before the switch, so isInProgress below reflects the
        // current event.
        mScaleDetector.onTouchEvent(event)
        // Masking strips the pointer index bits; pointer down and up actions fall through
        // unhandled.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if (textView != null) textView!!.visibility = View.GONE

                if (viewLP == null) viewLP = view.layoutParams as ViewGroup.MarginLayoutParams?
                if (pushBtnLP == null) pushBtnLP =
                    mPushView.layoutParams as ViewGroup.MarginLayoutParams?

                pushPoint = getRawPoint(event)
                lastImgLeft = viewLP!!.leftMargin
                lastImgTop = viewLP!!.topMargin
                lastPushBtnLeft = pushBtnLP!!.leftMargin
                lastPushBtnTop = pushBtnLP!!.topMargin
                pointList.clear()
                for (v in arrayTail) {
                    val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                    pointList.add(Point(lp.leftMargin, lp.topMargin))
                }
            }
            // At density 2 the threshold is 20 px, so a release 25 px away on x reports false.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val endPoint = getRawPoint(event)
                if (abs(endPoint.x - pushPoint.x) > movingAreaDimen || abs(endPoint.y - pushPoint.y) > movingAreaDimen) onPushViewChange(
                    mPushView,
                    false
                )
            }
            MotionEvent.ACTION_MOVE -> {
                Timber.d("pointer: $pointerId")
                // For ACTION_MOVE the action index is 0, so this checks the first pointer's id;
                // once that finger lifts, the remaining pointers have other ids and the drag
                // stops.
                if (pointerId == 0) {
                    val lastPoint = getRawPoint(event)
                    val deltaX = lastPoint.x - pushPoint.x
                    val deltaY = lastPoint.y - pushPoint.y
                    // Starting from left 100, a finger moved +30 px gives 130 before clamping.
                    val newLeft = lastImgLeft + deltaX
                    val newTop = lastImgTop + deltaY
                    // During a pinch the margins stay put, but the params are still reapplied and
                    // the handles refreshed to follow the size change.
                    if (!mScaleDetector.isInProgress) {
                        viewLP!!.leftMargin = getRestrictLeftMargin(view, newLeft)
                        viewLP!!.topMargin = getRestrictTopMargin(view, newTop)
                    }
                    view.setLayoutParams(viewLP)
                    // moveView and cardView receive the very same params object as the dragged
                    // view.
                    moveView?.setLayoutParams(viewLP)
                    cardView?.setLayoutParams(viewLP)
                    updatePushButton(mView)

                    onPushViewChange(mPushView, true)
                }
            }
        }
        return false
    }

    private inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        var mScaleFactor = 1f
        var maxSize: Int = Int.MAX_VALUE
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is cumulative since the pinch began and is clamped to [0.1, 5]; at 1.2 a
            // snapshot width of 200 becomes 240.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = max(
                0.1f,
                min(mScaleFactor, 5f)
            )
            val preWidth = prevLayoutParams.width
            val preHeight = prevLayoutParams.height
            val layoutParams =
                mView.layoutParams as ViewGroup.MarginLayoutParams
            var newWidth = (preWidth * mScaleFactor).toInt()
            var newHeight = (preHeight * mScaleFactor).toInt()
            // Cap the larger side at maxSize, keeping the aspect ratio
            if (((newWidth) > maxSize) || (newHeight > maxSize)) {
                val aspectRatio = preWidth.toDouble() / preHeight.toDouble()
                if (aspectRatio > 1.0) {
                    newHeight = (maxSize / aspectRatio).toInt()
                    newWidth = maxSize
                } else {
                    newWidth = (aspectRatio * maxSize).toInt()
                    newHeight = maxSize
                }
            }
            layoutParams.width = newWidth
            layoutParams.height = newHeight
            mView.setLayoutParams(layoutParams)
            return true
        }

        /**
         * The params are copied so that in-place edits to mView's params in onScale do not change
         * the base size. maxSize becomes 1.5 times the larger side of boundView.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            prevLayoutParams =
                ViewGroup.MarginLayoutParams(mView.layoutParams as ViewGroup.MarginLayoutParams)
            mScaleFactor = 1f
            if (boundView != null) {
                maxSize = (max(boundView.width, boundView.height) * 1.5f).toInt()
            }
            return true
        }

        /**
         * Re-clamps with the new size and resets the pivot to the centre, which the centre-based
         * handle layout in updatePushButton relies on.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            val aaaLP =
                mView.layoutParams as ViewGroup.MarginLayoutParams
            aaaLP.leftMargin =
                getRestrictLeftMargin(mView, aaaLP.leftMargin)
            aaaLP.topMargin = getRestrictTopMargin(mView, aaaLP.topMargin)
            mView.setLayoutParams(aaaLP)
            mView.pivotX = mView.width / 2f
            mView.pivotY = mView.height / 2f
            updatePushButton(mView)
        }

        /**
         * Assigned in onScaleBegin, which the detector calls before any onScale.
         */
        lateinit var prevLayoutParams: ViewGroup.MarginLayoutParams
    }
}
