/*
 * Lets a handle view resize or rotate an AutoFitEditTextCustom, plus an optional CardView that
 * gets the same layout params and rotation, by dragging. ACTION_DOWN records the handle's and text
 * view's margins, size and rotation, and the text view's center. Each move compares the drag
 * point's distance and angle from that center with the recorded point to get a scale ratio, or a
 * rotation snapped to 45-degree steps. After each move and on release, updatePointsView places the
 * corner, edge and rotate handles around the transformed box, and onPushViewChange gets true while
 * dragging and false on release. ACTION_DOWN must come first, because it sets the lateinit fields.
 */
package com.lorromex.app.editing.overlay

import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorromex.app.R
import com.lorromex.app.ui.viewcustom.AutoFitEditTextCustom
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * canRotate picks one mode per listener: false scales the text view around its center, true
 * rotates it. arrayTail holds the surrounding handles, and their tags decide where each one is
 * placed.
 */
class ScaleRotateInTouchListener(
    private val mView: AutoFitEditTextCustom,
    private val tvDes: TextView? = null,
    private val cardView: CardView?,
    private val canRotate: Boolean = false,
    private val arrayTail: Array<View> = emptyArray(),
    private val onPushViewChange: (View, Boolean) -> Unit = {_, _ -> }
) : View.OnTouchListener {

    var mBaseRatio = 0f
    var mBaseDist = 0
    // Center of mView in parent coordinates, taken on ACTION_DOWN. Both modes measure from it
    // during the whole gesture.
    private lateinit var mViewCenter: Point
    var lastImgWidth = 0
    var lastImgHeight = 0
    var lastImgLeft = 0
    var lastImgTop = 0
    // The last relative angle in degrees, from 0 to 360. It is read only to choose 0 or 180 when
    // acos returns NaN.
    var lastComAngle = 0.0
    var lastImgAngle = 0
    var lastPushBtnLeft = 0
    var lastPushBtnTop = 0
    var pushImgWidth = 0
    var pushImgHeight = 0
    var textView: TextView? = null
    // Touch point at ACTION_DOWN in parent coordinates. It stays the fixed reference for every
    // move's ratio and angle, so results are relative to the gesture start, not to the previous
    // move.
    lateinit var pushPoint: Point
    private lateinit var pushBtnLP: MarginLayoutParams
    private lateinit var imgLP: MarginLayoutParams
    // Raw screen coordinates of the last accepted move. -1 means no sample yet.
    var lastX = -1f
    var lastY = -1f

    val STEP: Float = 200.0f
    var mRatio: Float = 1.0f
    var fontsize: Float = 13f
    // 30dp in pixels, using system density. This is how far below mView's bottom edge the rotate
    // handle sits before rotation.
    val paddingdp = 30f * Resources.getSystem().displayMetrics.density
    
    // Vertical gap between the bottom edge handle and the rotate button placed under it.
    private val rotateButtonGapPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        mView.context.resources.displayMetrics
    )
    
    // Gap between the rotated bounding box and each edge handle.
    private val edgeButtonGapPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        mView.context.resources.displayMetrics
    )

    override fun onTouch(pushView: View, event: MotionEvent): Boolean {
        val index = event.actionIndex
        val pid = event.getPointerId(index)
        // Masking strips the pointer-index bits, so secondary-pointer actions don't match the
        // plain cases below.
        val action = event.action and MotionEvent.ACTION_MASK

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                tvDes?.visibility = View.GONE
                mBaseDist = getDistance(event)
                pushBtnLP = pushView.layoutParams as MarginLayoutParams
                imgLP = mView.layoutParams as MarginLayoutParams
                pushPoint = getPushPoint(pushBtnLP, event)
                lastImgWidth = imgLP.width
                lastImgHeight = imgLP.height
                lastImgLeft = imgLP.leftMargin
                lastImgTop = imgLP.topMargin
                lastImgAngle = mView.rotation.toInt()
                lastPushBtnLeft = pushBtnLP.leftMargin
                lastPushBtnTop = pushBtnLP.topMargin
                pushImgWidth = pushBtnLP.width
                pushImgHeight = pushBtnLP.height
                lastX = event.rawX
                lastY = event.rawY
                refreshImageCenter()

            }
            MotionEvent.ACTION_MOVE -> {
                // Only pointer id 0 drives the gesture. Other pointers are reported as not
                // handled.
                if (pid != 0) return false
                val mEvX = event.rawX
                val mEvY = event.rawY

                // If the touch moved less than 5 pixels, do not respond.
                if (lastX != -1f && abs(mEvX - lastX) < 5f && abs(mEvY - lastY) < 5f) return false
                // The threshold is checked against the last accepted sample, so slow drifts still
                // register once they add up to 5px.
                lastX = mEvX
                lastY = mEvY

                val imgCenterPoint = mViewCenter
                val lastPushPoint = pushPoint
                val nowPushPointLP = pushBtnLP
                // event.x/y are relative to the handle, so adding the handle's current margins
                // gives parent coordinates.
                val nowPushPoint = getPushPoint(nowPushPointLP, event)
                val lastLenFromImgCenterToPush = getDistance(imgCenterPoint, lastPushPoint)
                val nowLenFromImgCenterToPush = getDistance(imgCenterPoint, nowPushPoint)
                // Example: center (100,100), down point (100,200) at distance 100, current point
                // (100,250) at distance 150, so ratio is 1.5.
                val ratio = nowLenFromImgCenterToPush / lastLenFromImgCenterToPush

                if (!canRotate)
                {
                    val nowImgW = (lastImgWidth * ratio).toInt()
                    val nowImgH = (lastImgHeight * ratio).toInt()
                    // Shifts the margins by half the size change so the center stays fixed: width
                    // 200 at ratio 1.5 becomes 300, and leftMargin moves left by 50.
                    imgLP.leftMargin = lastImgLeft - (nowImgW - lastImgWidth) /2
                    imgLP.topMargin = lastImgTop - (nowImgH - lastImgHeight) /2
                    imgLP.width = nowImgW
                    imgLP.height = nowImgH
                    // The same params object goes to cardView and mView, so both share one size
                    // and position.
                    cardView?.layoutParams = imgLP
                    mView.layoutParams = imgLP
                    if (mView.text.toString().isNotEmpty()) mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1000f)
                    if (ratio > 1f)
                        // The percent is ratio × 100 truncated, so 1.5 is announced as 150.
                        pushView.announceForAccessibility(pushView.context.getString(R.string.zoom_in, (ratio * 100).toInt()))
                    else
                        pushView.announceForAccessibility(pushView.context.getString(R.string.zoom_out, (ratio * 100).toInt()))

                    // Kept for the announcement on release.
                    mRatio = ratio
                    mView.invalidate()
                }

                if (canRotate)
                {
                    // Angle between the vectors from center to down point and from center to
                    // current point: the dot product divided by both lengths, then converted to
                    // degrees. The result is 0 to 180.
                    var comAngle = 180 * acos(((
                            (lastPushPoint.x - imgCenterPoint.x) * (nowPushPoint.x - imgCenterPoint.x) +
                                    (lastPushPoint.y - imgCenterPoint.y) * (nowPushPoint.y - imgCenterPoint.y)) /
                            (lastLenFromImgCenterToPush * nowLenFromImgCenterToPush)).toDouble()) / PI

                    // NaN appears when the quotient falls outside −1..1. getDistance truncates
                    // lengths to two decimals, so nearly parallel vectors can push it past 1. The
                    // fallback keeps the side, 0 or 180, that the previous angle was nearest.
                    if (comAngle.isNaN())
                    {
                        comAngle = if (lastComAngle < 90f || lastComAngle > 270f)
                            0.0
                        else
                            180.0
                    }
                    else
                    {
                        // Cross-product sign test. When the turn runs the other way, the angle is
                        // mapped into 180..360, giving one direction measured over a full circle.
                        if ((nowPushPoint.y - imgCenterPoint.y) * (lastPushPoint.x - imgCenterPoint.x) <
                            (lastPushPoint.y - imgCenterPoint.y) * (nowPushPoint.x - imgCenterPoint.x)) {
                            comAngle = 360.0 - comAngle
                        }
                    }

                    lastComAngle = comAngle

                    // Total angle in 45-degree units: 100° relative plus 0° start gives 2.22,
                    // which snaps to 90f. Values of 7.5 and above (over 337.5°) fall to 0f. At
                    // exact boundaries the first matching branch wins.
                    val totalAngle = (comAngle + lastImgAngle).toFloat() % 360 / 45
                    val rotation = when {
                        (6.5 <= totalAngle && totalAngle <= 7.5) -> 315f
                        (5.5 <= totalAngle && totalAngle <= 6.5) -> 270f
                        (4.5 <= totalAngle && totalAngle <= 5.5) -> 225f
                        (3.5 <= totalAngle && totalAngle <= 4.5) -> 180f
                        (2.5 <= totalAngle && totalAngle <= 3.5) -> 135f
                        (1.5 <= totalAngle && totalAngle <= 2.5) -> 90f
                        (0.5 <= totalAngle && totalAngle <= 1.5) -> 45f
                        else -> 0f
                    }
                    mView.rotation = rotation
                    cardView?.rotation = rotation
                    
                    // Unrotated handle spot: horizontally centered, paddingdp below mView's bottom
                    // edge, in parent coordinates.
                    val oriPushPoint = Point(
                        (mView.left + mView.width / 2), 
                        (mView.top + mView.height + paddingdp.toInt())
                    )

                    val afterUpdatePushPoint = getAnglePoint(imgCenterPoint, oriPushPoint, rotation)
                    // Subtracting half the handle size centers the handle on the rotated point.
                    pushBtnLP.leftMargin = afterUpdatePushPoint.x - pushImgWidth / 2
                    pushBtnLP.topMargin = afterUpdatePushPoint.y - pushImgHeight / 2
                    pushView.layoutParams = pushBtnLP

                    val angleDegrees = (rotation.toInt() % 360 + 360) % 360
                }

                updatePointsView(pushView)
                onPushViewChange(pushView, true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only the untagged handle, the rotate button, is re-placed. post runs after the
                // pending layout pass, so mView.left/top/width reflect the new params. mViewCenter
                // is still the ACTION_DOWN value.
                if (pushView.tag == null) {
                    // Refresh layout
                    pushView.post {
                        val oriPushPoint = Point((mView.left + mView.width / 2), (mView.top + mView.height + paddingdp.toInt()))
                        val afterUpdatePushPoint = getAnglePoint(mViewCenter, oriPushPoint, mView.rotation)
                        pushBtnLP.leftMargin = afterUpdatePushPoint.x - pushImgWidth / 2
                        pushBtnLP.topMargin = afterUpdatePushPoint.y - pushImgHeight / 2
                        pushView.layoutParams = pushBtnLP
                        pushView.invalidate()
                    }
                }
                updatePointsView(pushView)
                if (canRotate)
                    // Normalizes into 0..359, so −90 is announced as 270.
                    pushView.announceForAccessibility("Text rotated to ${(mView.rotation.toInt() % 360 + 360) % 360} degrees")
                else
                {
                    // With no accepted move, mRatio keeps its earlier value, 1.0 at first, which
                    // is announced as zoom_out 100.
                    if (mRatio > 1)
                        pushView.announceForAccessibility(pushView.context.getString(R.string.resized_current_size_is, pushView.context.getString(R.string.zoom_in, (mRatio * 100).toInt())))
                    else
                        pushView.announceForAccessibility(pushView.context.getString(R.string.resized_current_size_is, pushView.context.getString(R.string.zoom_out, (mRatio * 100).toInt())))
                }
                onPushViewChange(pushView, false)
            }
        }
        return true
    }

    // Maps mView's four local corners through its transform matrix, then adds the margins to get
    // the bounding box of the rotated or scaled view in parent coordinates. Corner tags "1" to "4"
    // follow their transformed corner. Edge tags sit outside the box at the middle of their side.
    // Any other tag goes below center by paddingdp.
    private fun updatePointsView(activeHandle: View) {
        val pointsImg = floatArrayOf(
            0f, 0f,
            mView.width.toFloat(), 0f,
            0f, mView.height.toFloat(),
            mView.width.toFloat(), mView.height.toFloat()
        )
        mView.matrix.mapPoints(pointsImg)

        // Uses the unrotated size. Rotation about the default center pivot leaves this center in
        // place.
        val centerX = imgLP.leftMargin + (mView.width / 2f)
        val centerY = imgLP.topMargin + (mView.height / 2f)

        val minX = minOf(pointsImg[0], pointsImg[2], pointsImg[4], pointsImg[6]) + imgLP.leftMargin
        val maxX = maxOf(pointsImg[0], pointsImg[2], pointsImg[4], pointsImg[6]) + imgLP.leftMargin

        val minY = minOf(pointsImg[1], pointsImg[3], pointsImg[5], pointsImg[7]) + imgLP.topMargin
        val maxY = maxOf(pointsImg[1], pointsImg[3], pointsImg[5], pointsImg[7]) + imgLP.topMargin

        for (tailView in arrayTail) {
            val params = tailView.layoutParams as MarginLayoutParams
            // Half the width is used as the offset on both axes.
            val tailHalfSize = params.width / 2f
            // Example edge_top: handle width 40, minY 100, so center y = 100 − 20 − 10 = 70 and
            // topMargin = 50.
            var newPosition = if (tailView.tag == "1")
                floatArrayOf(0f, 0f)
            else if (tailView.tag == "2")
                floatArrayOf(mView.width.toFloat(), 0f)
            else if (tailView.tag == "3")
                floatArrayOf(0f, mView.height.toFloat())
            else if (tailView.tag == "4")
                floatArrayOf(mView.width.toFloat(), mView.height.toFloat())
            else if (tailView.tag == "edge_top")
                floatArrayOf(centerX, minY - tailHalfSize - edgeButtonGapPx)
            else if (tailView.tag == "edge_bottom")
                floatArrayOf(centerX, maxY + tailHalfSize + edgeButtonGapPx)
            else if (tailView.tag == "edge_left")
                floatArrayOf(minX - tailHalfSize - edgeButtonGapPx, centerY)
            else if (tailView.tag == "edge_right")
                floatArrayOf(maxX + tailHalfSize + edgeButtonGapPx, centerY)
            else
                floatArrayOf(mView.width.toFloat() / 2, mView.height + paddingdp)

            if (tailView.tag == "edge_top" || tailView.tag == "edge_bottom" ||
                tailView.tag == "edge_left" || tailView.tag == "edge_right") {
                // Already in parent coordinates
                params.leftMargin = (newPosition[0] - tailHalfSize).toInt()
                params.topMargin = (newPosition[1] - tailHalfSize).toInt()
            } else {
                // Corner and fallback positions are local to mView, so they go through the matrix
                // before the margins are added.
                mView.matrix.mapPoints(newPosition)
                params.leftMargin = (newPosition[0] - tailHalfSize + imgLP.leftMargin).toInt()
                params.topMargin = (newPosition[1] - tailHalfSize + imgLP.topMargin).toInt()
            }

            tailView.layoutParams = params
        }

        // Move the floating rotate button
        val bottomHandle = arrayTail.find { it.tag == "edge_bottom" }
        if (bottomHandle != null) {
            val bottomParams = bottomHandle.layoutParams as MarginLayoutParams
            // Place the rotate button centered below the bottom edge handle
            val rotateBtn = if (!canRotate) arrayTail.find { it.tag == null } else activeHandle
            if (rotateBtn != null) {
                val rotateParams = rotateBtn.layoutParams as MarginLayoutParams
                // Centers the button horizontally under the bottom handle, using measured widths
                // rather than layout params.
                rotateParams.leftMargin = (bottomParams.leftMargin + (bottomHandle.width / 2f) - (rotateBtn.width / 2f)).toInt()
                rotateParams.topMargin = (bottomParams.topMargin + bottomHandle.height + rotateButtonGapPx).toInt()
                rotateBtn.layoutParams = rotateParams
            }
        }
    }

    private fun getPushPoint(pushBtnLP: MarginLayoutParams, event: MotionEvent): Point {
        // Margins plus the touch offset inside the handle. The handle's own rotation or
        // translation is not applied.
        return Point(pushBtnLP.leftMargin + event.x.toInt(), pushBtnLP.topMargin + event.y.toInt())
    }

    private fun refreshImageCenter()
    {
        // Uses laid-out left/top, which can lag behind layout params changed in the same frame.
        val x = mView.left + mView.width / 2
        val y = mView.top + mView.height / 2
        mViewCenter = Point(x, y)
    }

    // Distance of the first pointer from the listened view's local origin, truncated to an int.
    fun getDistance(event: MotionEvent): Int {
        val x = event.getX(0).toInt()
        val y = event.getY(0).toInt()
        return sqrt((x * x + y * y).toDouble()).toInt()
    }

    // Euclidean distance truncated, not rounded, to two decimals: √2 = 1.41421, then 141.42, 141,
    // and 1.41.
    private fun getDistance(point1: Point, point2: Point): Float {
        val len = sqrt((((point1.x - point2.x) * (point1.x - point2.x) +
                (point1.y - point2.y) * (point1.y - point2.y)).toDouble())) * 100
        return len.toInt() / 100f
    }

    // Rotates originPoint around the center by angle degrees. acos of the x offset only gives
    // 0..π, so the start angle is right only for points at or below the center, as the handle spot
    // always is. Example: center (100,100), origin (100,160), 90° gives (40,100).
    private fun getAnglePoint(viewCenterPoint: Point, originPoint: Point, angle: Float): Point {
        val len = getDistance(viewCenterPoint, originPoint)
        val resultAngle = angle * PI / 180.0f
        val x = (viewCenterPoint.x + len * cos(acos(((originPoint.x - viewCenterPoint.x) / len).toDouble()) + resultAngle)).toInt()
        val y = (viewCenterPoint.y + len * sin(acos(((originPoint.x - viewCenterPoint.x) / len).toDouble()) + resultAngle)).toInt()
        return Point(x, y)
    }

    companion object {
        /**
         * The degree–radian conversions in this class use this constant rather than
         * kotlin.math.PI.
         */
        private val PI = 3.14159265359
    }
}
