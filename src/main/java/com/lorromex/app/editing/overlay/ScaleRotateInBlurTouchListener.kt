/*
 * Lets the user drag a handle view (the pushView given to onTouch) to resize mView evenly around
 * its center, gives an optional CardView the same layout params, and moves the handle so it sits
 * on mView's bottom-right corner. ACTION_DOWN takes a snapshot of both views' margins, sizes and
 * center. Each ACTION_MOVE measures the finger's total offset from that down point, not from the
 * previous move, so a down must come first. On up or cancel, a posted task places the handle at
 * the corner rotated by mView's current rotation. onPushViewChange gets true while dragging and
 * false on release.
 */
package com.lorromex.app.editing.overlay

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ScaleRotateInBlurTouchListener(
    private val mView: View,
    private val tvDes: TextView? = null,
    private val cardView: CardView? = null,
    private val onPushViewChange: (View, Boolean) -> Unit = { _, _ -> }
) : View.OnTouchListener {

    companion object {
        private const val PI = 3.14159265359
    }

    // Set only on ACTION_DOWN and fixed for the whole drag, so each move measures the total offset
    // from where the drag began.
    lateinit var pushPoint: Point
    var mBaseDist = 0

    // Snapshot taken on ACTION_DOWN; every move computes new sizes and margins from these values,
    // not from the previous move's values.
    var lastImgWidth = 0
    var lastImgHeight = 0
    var lastImgLeft = 0
    var lastImgTop = 0
    var lastImgAngle = 0
    var lastPushBtnLeft = 0
    var lastPushBtnTop = 0
    var pushImgWidth = 0
    var pushImgHeight = 0
    // Raw screen coordinates of the last handled event; they drive the 5px threshold in
    // ACTION_MOVE.
    var lastX = -1f
    var lastY = -1f
    private var mViewCenter: Point? = null
    private var imgLP: FrameLayout.LayoutParams? = null
    private var pushBtnLP: FrameLayout.LayoutParams? = null
    var anglePointListener: (Point) -> Unit = {}
    var lastComAngle = 0.0
    var rotateListener: (Float) -> Unit = {}

    // Event coordinates are relative to the handle, so adding its margins gives the parent's
    // frame: leftMargin 100 and event.x 12 give x 112. Because the margin moves with the handle,
    // the sum stays consistent across moves.
    fun getPushPoint(lp: FrameLayout.LayoutParams, event: MotionEvent): Point {
        return Point((lp.leftMargin + event.x.toInt()), (lp.topMargin + event.y.toInt()))
    }

    override fun onTouch(pushView: View, event: MotionEvent): Boolean {
        val pointerId = event.getPointerId(event.actionIndex)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                tvDes?.visibility = View.GONE
                mBaseDist = getDistance(event)
                pushBtnLP = pushView.layoutParams as FrameLayout.LayoutParams
                imgLP = mView.layoutParams as FrameLayout.LayoutParams
                pushPoint = getPushPoint(pushBtnLP!!, event)
                lastImgWidth = imgLP!!.width
                lastImgHeight = imgLP!!.height
                lastImgLeft = imgLP!!.leftMargin
                lastImgTop = imgLP!!.topMargin
                lastImgAngle = (mView.rotation.toInt())
                lastPushBtnLeft = pushBtnLP!!.leftMargin
                lastPushBtnTop = pushBtnLP!!.topMargin
                pushImgWidth = pushBtnLP!!.width
                pushImgHeight = pushBtnLP!!.height
                lastX = event.rawX
                lastY = event.rawY
                // The center is taken once per drag from the laid-out bounds. Resizing shifts the
                // margins by half the size change, so the center stays put.
                refreshImageCenter()
            }

            MotionEvent.ACTION_MOVE -> {
                // Only pointer id 0 drives the resize; moves from other pointers are ignored.
                if (pointerId != 0)
                    return false

                val x = event.rawX
                val y = event.rawY
                // Skip moves of less than 5px since the last handled position
                if (lastX != -1f && abs(x - lastX) < 5 && abs(y - lastY) < 5)
                    return false

                lastX = x.toFloat()
                lastY = y.toFloat()
                val pushPoint2: Point = getPushPoint(pushBtnLP!!, event)
                getDistance(mViewCenter!!, pushPoint)
                getDistance(mViewCenter!!, pushPoint2)
                // The view grows on both sides around its center, hence twice the delta
                val newWidth = abs(lastImgWidth + getDeltaX(pushPoint, pushPoint2) * 2)
                val newHeight = abs(lastImgHeight + getDeltaY(pushPoint, pushPoint2) * 2)
                // Moves the edge left by half the growth: 200 to 260 shifts leftMargin 30px left.
                imgLP!!.leftMargin = (lastImgLeft - (newWidth - lastImgWidth) / 2)
                imgLP!!.topMargin = (lastImgTop - (newHeight - lastImgHeight) / 2)
                imgLP!!.width = newWidth
                imgLP!!.height = newHeight
                mView.layoutParams = imgLP
                // The card gets the very same LayoutParams object, so it tracks mView's size and
                // position.
                cardView?.layoutParams = imgLP
                // A centered pivot keeps any rotation of mView turning around its middle after the
                // resize.
                mView.pivotX = newWidth / 2f
                mView.pivotY = newHeight / 2f
                // mView.left and mView.width still hold the last laid-out bounds, because new
                // layout params apply on the next layout pass. Angle 0 uses the unrotated corner.
                val point = getAnglePoint(
                    mViewCenter!!,
                    Point(mView.left + mView.width, mView.top + mView.height),
                    0f
                )
                pushBtnLP!!.leftMargin = (point.x - pushImgWidth / 2)
                pushBtnLP!!.topMargin = (point.y - pushImgHeight / 2)
                pushView.layoutParams = pushBtnLP
                onPushViewChange(pushView, true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Posting lets the pending layout finish first, so the corner reflects the final
                // size before it is rotated by mView.rotation.
                pushView.post {
                    val angle = mView.rotation
                    val corner =
                        Point(mView.left + mView.width, mView.top + mView.height)
                    val point = getAnglePoint(mViewCenter!!, corner, angle)
                    pushBtnLP!!.leftMargin = (point.x - pushImgWidth / 2)
                    pushBtnLP!!.topMargin = (point.y - pushImgHeight / 2)
                    pushView.layoutParams = pushBtnLP
                    pushView.invalidate()
                }
                // Runs at once, before the posted repositioning.
                onPushViewChange(pushView, false)
            }
        }
        // Returning false lets the handle's own onTouchEvent see every event as well.
        return false
    }

    private fun refreshImageCenter() {
        val centerX = mView.left + (mView.width / 2)
        val centerY = mView.top + (mView.height / 2)
        mViewCenter = Point(centerX, centerY)
    }

    // Distance of the first pointer from the handle's own top-left, truncated to Int: (3, 4) gives
    // 5.
    fun getDistance(event: MotionEvent): Int {
        val x = event.getX(0).toInt()
        val y = event.getY(0).toInt()
        return sqrt((x * x + y * y).toDouble()).toInt()
    }

    fun getDistance(a: Point, b: Point): Float {
        val distance =
            sqrt(((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y)).toDouble())
        // Keeps two decimals by truncation: 5.6789 becomes 5.67.
        return (distance * 100).toInt() / 100f
    }

    private fun getDeltaX(a: Point, b: Point): Int {
        return b.x - a.x
    }

    private fun getDeltaY(a: Point, b: Point): Int {
        return b.y - a.y
    }

    // Rotates point around center by the given angle in degrees
    private fun getAnglePoint(center: Point, point: Point, a: Float): Point {
        val distance = getDistance(center, point)
        // Degrees to radians; the acos gives the point's starting angle from the center in [0, π].
        // With center (0, 0) and point (3, 4), distance is 5 and acos(0.6) ≈ 0.927, so angle 0
        // returns (3, 4).
        val angle = a * PI / 180.0
        val firstAngle = acos(((point.x - center.x) / distance).toDouble())
        val x = (center.x + distance * cos(angle + firstAngle)).toInt()
        val secondAngle = acos(((point.x - center.x) / distance).toDouble())
        val y = (center.y + distance * sin(angle + secondAngle)).toInt()
        return Point(x, y)
    }
}
