/*
 * Turns touch drags on small handle views into margin changes on a target view inside a
 * ConstraintLayout, so the target can be resized from any edge or corner or dragged as a whole. It
 * also toggles a group of option cards and their arrow icons. Each move method or movement
 * installs a touch listener on a handle. On ACTION_DOWN the listener records the start pointer
 * position and margins; on ACTION_MOVE it computes new margins and clamps them through the
 * getNew*Margin helpers, which keep each margin at least zero and the gap between opposite margins
 * at least limitWidth by limitHeight. The width and height fields are the container size that
 * every clamp and the movement bounds measure against. The handlerOption methods and
 * handleOpenSettings hide the other cards passed in and then toggle the requested one.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.extension.getFullScreenSize
import kotlin.math.max
import kotlin.math.min

/**
 * width and height are the container size in pixels. They are read on every move event, so a new
 * value takes effect on the next drag event without reinstalling any listener.
 */
class ChromeosRecordingViewManager(
    var context: Context,
    var width: Int,
    var height: Int
) {
    /**
     * Smallest width a resize can leave: the width reported by getFullScreenSize divided by 3.5,
     * so a reported 1920 gives about 548.6. It is computed once at construction, as is
     * limitHeight.
     */
    private val limitWidth = context.getFullScreenSize().width / 3.5f
    /**
     * Smallest height keeps a 16:9 ratio with limitWidth, so 548.6 / (16 / 9) gives about 308.6.
     */
    private val limitHeight = limitWidth / (16f / 9f)
    /**
     * Pointer minus margin at ACTION_DOWN. Several handles' listeners share this field and yDelta,
     * so each listener that reads them in ACTION_MOVE sets them first in its own ACTION_DOWN.
     */
    private var xDelta = 0f
    private var yDelta = 0f

    /**
     * Resizes from the top-left corner. The new left margin is the down-time left margin plus the
     * pointer's x travel, and the same holds for the top, so the right and bottom edges stay put.
     * Example: leftMargin 100 and a down at rawX 400 give xDelta 300; moving to rawX 450 asks for
     * 150, which getNewLeftMargin then clamps. Here callback gets true on down and move and false
     * on up.
     */
    fun moveTopLeft(view: View, topLeftView: View, callback: (Boolean) -> Unit) {
        topLeftView.setOnTouchListener { _, event ->
            val x = event.rawX
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(true)
                    // as? yields null for params that are not MarginLayoutParams, and the margin
                    // then counts as 0.
                    xDelta = x - ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    yDelta = y - ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    // The hard cast requires ConstraintLayout.LayoutParams; any other params type
                    // throws ClassCastException here.
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = getNewLeftMargin(x - xDelta, params)
                    params.topMargin = getNewTopMargin(y - yDelta, params)
                    // Setting layoutParams again makes the view request a new layout, which
                    // applies the changed margins.
                    view.layoutParams = params
                }
            }
            // Runs after every action, including ones no branch handles.
            view.invalidate()
            // Returning true consumes ACTION_DOWN, which lets this listener receive the MOVE and
            // UP events that follow in the gesture.
            true
        }
    }

    /**
     * Resizes from the top-right corner. dX and dx are locals captured only by this listener, so
     * they keep the down-time right margin and rawX apart from other handles. The top edge follows
     * the pointer through yDelta, as in moveTopLeft.
     */
    fun moveTopRight(view: View, topRightView: View, callback: (Boolean) -> Unit) {
        var dX = 0f
        var dx = 0f
        topRightView.setOnTouchListener { _, event ->
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    dx = event.rawX
                    yDelta = y - ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    dX = ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                        .toFloat()
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // The right margin shrinks by the pointer's rightward travel. With rightMargin
                    // 100 at down and a down at rawX 800, rawX 850 gives 50 and rawX 700 gives 200
                    // before clamping.
                    params.rightMargin = getNewRightMargin(dX - event.rawX + dx, params)
                    params.topMargin = getNewTopMargin(y - yDelta, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Resizes from the bottom-left corner. The left edge follows the pointer through xDelta; the
     * bottom margin is kept from its down-time value in dY, with dy holding the down-time rawY.
     */
    fun moveBottomLeft(view: View, bottomLeftView: View, callback: (Boolean) -> Unit) {
        var dY = 0f
        var dx = 0f
        var dy = 0f
        bottomLeftView.setOnTouchListener { _, event ->
            val x = event.rawX
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    dx = x
                    dy = event.rawY
                    xDelta = dx - ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    yDelta = dy - ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    dY = ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                        .toFloat()
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = getNewLeftMargin(x - xDelta, params)
                    // The bottom margin shrinks as the pointer moves down. With bottom 200 at down
                    // and a down at rawY 500, rawY 560 gives 140 and rawY 450 gives 250, which is
                    // then clamped against topMargin and limitHeight.
                    params.bottomMargin = getNewBottomMargin(dY - event.rawY + dy, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Resizes from the bottom-right corner. Both the right and bottom margins drop by the
     * pointer's travel in their direction from values captured at down, so the top-left corner
     * stays fixed.
     */
    fun moveBottomRight(view: View, bottomRightView: View, callback: (Boolean) -> Unit) {
        var dY = 0f
        var dX = 0f
        var dx = 0f
        var dy = 0f
        bottomRightView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    dx = event.rawX
                    dy = event.rawY
                    xDelta = dx - ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    dX = ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                        .toFloat()
                    dY = ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                        .toFloat()
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // Each axis is clamped on its own against the current opposite margin, so a
                    // large diagonal drag can stop on one axis while the other still moves.
                    params.rightMargin = getNewRightMargin(dX - event.rawX + dx, params)
                    params.bottomMargin = getNewBottomMargin(dY - event.rawY + dy, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Hàm ghi đè getLimitTopMargin
     * Description: Hàm ghi đè kích thước chiều cao
     *
     * @param bottomMargin marginbottom hiện tại của view
     * @param limitHeight kích thước giới hạn mới cần ghi đè
     *
     * @return giá trị giới hạn mới
     */
    private fun getLimitTopMargin(bottomMargin: Int, limitHeight: Float): Float {
        // Largest top margin that still leaves limitHeight between the top and bottom edges.
        // Height 600, bottom 100 and limitHeight 308.6 give 191.4. The result goes negative once
        // the bottom margin passes height - limitHeight.
        return height - bottomMargin - limitHeight
    }

    /**
     * Hàm ghi đè getLimitBottomMargin
     * Description: Hàm ghi đè kích thước chiều cao
     *
     * @param topMargin margintop hiện tại của view
     * @param limitHeight kích thước giới hạn mới cần ghi đè
     *
     * @return giá trị giới hạn mới
     */
    private fun getLimitBottomMargin(topMargin: Int, limitHeight: Float): Float {
        // Mirror of getLimitTopMargin measured from the top: height 600, top 50 and limitHeight
        // 308.6 give 241.4.
        return height - topMargin - limitHeight
    }

    /**
     * Hàm ghi đè getLimitLeftMargin
     * Description: Hàm ghi đè kích thước chiều rộng
     *
     * @param rightMargin marginRight hiện tại của view
     * @param limitWidth kích thước giới hạn mới cần ghi đè
     *
     * @return giá trị giới hạn mới
     */
    private fun getLimitLeftMargin(rightMargin: Int, limitWidth: Float): Float {
        // Largest left margin that keeps limitWidth: width 1000, right 200 and limitWidth 548.6
        // give 251.4.
        return width - rightMargin - limitWidth
    }

    /**
     * Hàm ghi đè getLimitRightMargin
     * Description: Hàm ghi đè kích thước chiều rộng
     *
     * @param leftMargin marginLeft hiện tại của view
     * @param limitWidth kích thước giới hạn mới cần ghi đè
     *
     * @return giá trị giới hạn mới
     */
    private fun getLimitRightMargin(leftMargin: Int, limitWidth: Float): Float {
        // Mirror of getLimitLeftMargin measured from the left margin.
        return width - leftMargin - limitWidth
    }

    /**
     * Hàm getNewTopMargin
     * Description: Lấy giá trị mới của margintop view
     *
     * @param newValue giá trị mới
     * @param params ConstraintLayout.LayoutParams
     * @param limitHeight kích thước giới hạn đối với height view
     *
     * @return topMargin
     */
    private fun getNewTopMargin(
        newValue: Float,
        params: ConstraintLayout.LayoutParams,
        limitHeight: Float = this.limitHeight
    ): Int {
        // Caps newValue at the limit first and then raises it to 0, so a negative limit yields 0
        // rather than a negative margin. toInt truncates, so newValue 250 against limit 191.4
        // gives 191, and newValue -30 gives 0.
        return Math.max(0f, min(newValue, getLimitTopMargin(params.bottomMargin, limitHeight)))
            .toInt()
    }

    /**
     * Hàm getNewBottomMargin
     * Description: Lấy giá trị mới của marginbottom view
     *
     * @param newValue giá trị mới
     * @param params ConstraintLayout.LayoutParams
     * @param limitHeight kích thước giới hạn đối với height view
     *
     * @return bottomMargin
     */
    private fun getNewBottomMargin(
        newValue: Float,
        params: ConstraintLayout.LayoutParams,
        limitHeight: Float = this.limitHeight
    ): Int {
        // Same clamp for the bottom margin, bounded by the current top margin. Every caller uses
        // the default limitHeight.
        return Math.max(0f, min(newValue, getLimitBottomMargin(params.topMargin, limitHeight)))
            .toInt()
    }

    /**
     * Hàm getNewLeftMargin
     * Description: Lấy giá trị mới của marginleft view
     *
     * @param newValue giá trị mới
     * @param params ConstraintLayout.LayoutParams
     * @param limitWidth kích thước giới hạn đối với width view
     *
     * @return leftMargin
     */
    private fun getNewLeftMargin(
        newValue: Float,
        params: ConstraintLayout.LayoutParams,
        limitWidth: Float = this.limitWidth
    ): Int {
        // Same clamp for the left margin. Width 1000, right 200 and newValue 300 give 251, leaving
        // a 549 px span.
        return Math.max(0f, min(newValue, getLimitLeftMargin(params.rightMargin, limitWidth)))
            .toInt()
    }

    /**
     * Hàm getNewRightMargin
     * Description: Lấy giá trị mới của marginright view
     *
     * @param newValue giá trị mới
     * @param params ConstraintLayout.LayoutParams
     * @param limitWidth kích thước giới hạn đối với width view
     *
     * @return rightMargin
     */
    private fun getNewRightMargin(
        newValue: Float,
        params: ConstraintLayout.LayoutParams,
        limitWidth: Float = this.limitWidth
    ): Int {
        // Same clamp for the right margin, bounded by the current left margin and limitWidth.
        return Math.max(0f, min(newValue, getLimitRightMargin(params.leftMargin, limitWidth)))
            .toInt()
    }

    /**
     * Moves only the bottom edge; the other three margins stay as they are. dY and dy hold the
     * down-time bottom margin and rawY.
     */
    fun moveCenterBottom(view: View, centerBottomView: View, callback: (Boolean) -> Unit) {
        var dY = 0f
        var dy = 0f
        centerBottomView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    dy = event.rawY
                    dY = ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                        .toFloat()
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // The bottom margin drops by the pointer's downward travel since ACTION_DOWN.
                    params.bottomMargin = getNewBottomMargin(dY - event.rawY + dy, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Moves only the right edge. dX and dx hold the down-time right margin and rawX.
     */
    fun moveCenterRight(view: View, centerRightView: View, callback: (Boolean) -> Unit) {
        var dx = 0f
        var dX = 0f
        centerRightView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    dx = event.rawX
                    dX = ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                        .toFloat()
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // The right margin drops by the pointer's rightward travel since ACTION_DOWN,
                    // clamped against the left margin.
                    params.rightMargin = getNewRightMargin(dX - event.rawX + dx, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Moves only the left edge, using the shared xDelta that this listener's own ACTION_DOWN sets.
     */
    fun moveCenterLeft(view: View, centerLeftView: View, callback: (Boolean) -> Unit) {
        centerLeftView.setOnTouchListener { _, event ->
            val x = event.rawX
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    xDelta = x - ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // Down-time left margin plus the x travel, clamped so the span to the right
                    // edge stays at least limitWidth.
                    params.leftMargin = getNewLeftMargin(x - xDelta, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Moves only the top edge, using the shared yDelta that this listener's own ACTION_DOWN sets.
     */
    fun moveCenterTop(view: View, centerTopView: View, callback: (Boolean) -> Unit) {
        centerTopView.setOnTouchListener { _, event ->
            val y = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback.invoke(false)
                    yDelta = y - ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.invoke(true)
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    // Down-time top margin plus the y travel, clamped against the bottom margin
                    // and limitHeight.
                    params.topMargin = getNewTopMargin(y - yDelta, params)
                    view.layoutParams = params
                }
            }
            view.invalidate()
            true
        }
    }

    /**
     * Xử lý khi hiện menu settings trong chức năng overview
     *
     * @param settingView là menu setting
     * @param recordingMicroPhoneView là cardview chứa danh sách microphone
     * @param recordingComputerAudio là cardview chứa danh sách các màn hình ghi âm
     * @param recordingSizeView là cardview chứa danh sách kích thước
     * @param maxTimeView là cardview chứa danh sách thời gian giới hạn
     */
    fun handleOpenSettings(
        settingView: View,
        recordingMicroPhoneView: View? = null,
        recordingComputerAudio: View? = null,
        recordingSizeView: View? = null,
        maxTimeView: View? = null
    ) {
        // INVISIBLE hides the cards but keeps their space in the layout. Null arguments are
        // skipped, so only the cards passed in are closed.
        recordingMicroPhoneView?.visibility = View.INVISIBLE
        recordingComputerAudio?.visibility = View.INVISIBLE
        recordingSizeView?.visibility = View.INVISIBLE
        maxTimeView?.visibility = View.INVISIBLE

        // Only INVISIBLE counts as closed. A VISIBLE or GONE menu becomes INVISIBLE, so a GONE
        // menu needs two calls before it shows.
        if (settingView.visibility == View.INVISIBLE) {
            settingView.visibility = View.VISIBLE
        } else {
            settingView.visibility = View.INVISIBLE
        }
        recordingMicroPhoneView?.requestLayout()
    }

    /**
     * Mô tả: Hàm xử lý movement
     */
    fun movement(view: View, moveView: View, callback: (Boolean) -> Unit) {
        // Moves the whole view without resizing it. dx and dy store margin minus pointer at down,
        // so adding the current raw pointer gives the new margin directly.
        var dx = 0f
        var dy = 0f
        moveView.setOnTouchListener { _, event ->
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Example: leftMargin 120 at rawX 500 gives dx -380, and a later rawX 560 puts
                    // the left margin at 180.
                    dx = layoutParams.leftMargin - event.rawX
                    dy = layoutParams.topMargin - event.rawY
                    callback.invoke(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Clamped so the view stays inside the container: width 1000 and view.width
                    // 400 cap the left margin at 600. If the view is larger than the container,
                    // the cap is negative and max turns it into 0.
                    layoutParams.leftMargin = max(0, min((event.rawX + dx).toInt(), width - view.width))
                    layoutParams.topMargin = max(0, min((event.rawY + dy).toInt(), height - view.height))
                    // Right and bottom are recomputed from the new left and top and the current
                    // size, so all four margins stay consistent. The resize handles then read
                    // correct opposite margins at their next ACTION_DOWN.
                    layoutParams.rightMargin = width - layoutParams.leftMargin - view.width
                    layoutParams.bottomMargin = height - layoutParams.topMargin - view.height
                    view.layoutParams = layoutParams
                    view.invalidate()
                    callback.invoke(true)
                }
                MotionEvent.ACTION_UP -> {
                    callback.invoke(false)
                }

                // A cancelled gesture also reports false, so the callback sees the drag end even
                // without ACTION_UP.
                MotionEvent.ACTION_CANCEL -> {
                    callback.invoke(false)
                }
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            true
        }
    }

    /**
     * true shows the left arrow and removes the right one, and false does the reverse. GONE frees
     * the hidden arrow's space. The !! throws NullPointerException if the card lacks either id.
     */
    fun hideArrowMaxTimeView(isOption: Boolean, maxTimeView: View) {
        if (isOption) {
            maxTimeView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            maxTimeView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            maxTimeView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            maxTimeView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        maxTimeView.requestLayout()
    }

    /**
     * Same arrow swap as hideArrowMaxTimeView, applied to the size card.
     */
    fun hideArrowSizeView(isOption: Boolean, sizeView: View) {
        if (isOption) {
            sizeView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            sizeView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            sizeView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            sizeView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        sizeView.requestLayout()
    }

    /**
     * Same arrow swap, applied to the settings card.
     */
    fun hideArrowSettingView(isOption: Boolean, settingView: View) {
        if (isOption) {
            settingView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            settingView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            settingView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            settingView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        settingView.requestLayout()
    }

    /**
     * Same arrow swap, applied to the microphone card.
     */
    fun hideArrowMicroView(isOption: Boolean, microView: View) {
        if (isOption) {
            microView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            microView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            microView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            microView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        microView.requestLayout()
    }

    /**
     * Same arrow swap, applied to the computer-audio card.
     */
    fun hideArrowComputerAudioView(isOption: Boolean, computerAudioView: View) {
        if (isOption) {
            computerAudioView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            computerAudioView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            computerAudioView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            computerAudioView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        computerAudioView.requestLayout()
    }

    /**
     * Same arrow swap, applied to the basic record view.
     */
    fun hideArrowBasicRecordView(isOption: Boolean, basicView: View) {
        if (isOption) {
            basicView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.VISIBLE
            basicView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
        } else {
            basicView.findViewById<ImageView>(R.id.ivArrowLeft)!!.visibility = View.GONE
            basicView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
        }
        basicView.requestLayout()
    }

    /**
     * Swaps ivArrowRight with ivArrowTopRight instead of the left and right pair: true shows the
     * top-right arrow and false shows the right one.
     */
    fun hideArrowListWebCamViewRecordView(isOption: Boolean, listWebCamView: View) {
        if (isOption) {
            listWebCamView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.GONE
            listWebCamView.findViewById<ImageView>(R.id.ivArrowTopRight)!!.visibility =
                View.VISIBLE
        } else {
            listWebCamView.findViewById<ImageView>(R.id.ivArrowRight)!!.visibility = View.VISIBLE
            listWebCamView.findViewById<ImageView>(R.id.ivArrowTopRight)!!.visibility = View.GONE
        }
        listWebCamView.requestLayout()
    }

    /**
     * Mô tả: Hàm xử lý chức năng mở cardview Maxtime
     */
    fun handlerOptionMaxTime(
        maxTimeView: View,
        recordingMicroPhoneView: View? = null,
        recordingComputerAudio: View? = null,
        recordingSizeView: View? = null
    ) {
        // Closes the other cards passed in before toggling, so opening max time leaves none of
        // those cards visible beside it.
        recordingMicroPhoneView?.visibility = View.INVISIBLE
        recordingComputerAudio?.visibility = View.INVISIBLE
        recordingSizeView?.visibility = View.INVISIBLE

        // Toggle treats only INVISIBLE as closed; a GONE card is set to INVISIBLE on the first
        // call.
        if (maxTimeView.visibility == View.INVISIBLE) {
            maxTimeView.visibility = View.VISIBLE
        } else {
            maxTimeView.visibility = View.INVISIBLE
        }
        recordingMicroPhoneView?.requestLayout()
        recordingComputerAudio?.requestLayout()
        recordingSizeView?.requestLayout()
        maxTimeView.requestLayout()
    }

    /**
     * Mô tả: Hàm xử lý chức năng mở cardview SIZE
     */
    fun handlerOptionSize(
        sizeView: View,
        maxTimeView: View? = null,
        microPhoneView: View? = null,
        computerAudioView: View? = null
    ) {
        // Closes the max-time, microphone and computer-audio cards that were passed in, then
        // toggles the size card by the same INVISIBLE-only test.
        maxTimeView?.visibility = View.INVISIBLE
        microPhoneView?.visibility = View.INVISIBLE
        computerAudioView?.visibility = View.INVISIBLE

        if (sizeView.visibility == View.INVISIBLE) {
            sizeView.visibility = View.VISIBLE
        } else {
            sizeView.visibility = View.INVISIBLE
        }
        maxTimeView?.requestLayout()
        microPhoneView?.requestLayout()
        computerAudioView?.requestLayout()
        sizeView.requestLayout()
    }

    /**
     * Mô tả: Hàm xử lý chức năng mở cardview microphone
     */
    fun handlerOptionMicrophone(
        microPhoneView: View,
        computerAudioView: View? = null,
        maxTimeView: View? = null,
        sizeView: View? = null
    ) {
        // Closes the other three cards that were passed in before toggling the microphone card.
        maxTimeView?.visibility = View.INVISIBLE
        sizeView?.visibility = View.INVISIBLE
        computerAudioView?.visibility = View.INVISIBLE

        if (microPhoneView.visibility == View.INVISIBLE) {
            microPhoneView.visibility = View.VISIBLE
        } else {
            microPhoneView.visibility = View.INVISIBLE
        }
        maxTimeView?.requestLayout()
        sizeView?.requestLayout()
        computerAudioView?.requestLayout()
        microPhoneView.requestLayout()
    }

    /**
     * Mô tả: Hàm xử lý chức năng mở cardview computer audio
     */
    fun handlerOptionComputer(
        computerAudioView: View,
        microPhoneView: View? = null,
        maxTimeView: View? = null,
        sizeView: View? = null
    ) {
        // Closes the other three cards that were passed in before toggling the computer-audio
        // card.
        maxTimeView?.visibility = View.INVISIBLE
        sizeView?.visibility = View.INVISIBLE
        microPhoneView?.visibility = View.INVISIBLE

        if (computerAudioView.visibility == View.INVISIBLE) {
            computerAudioView.visibility = View.VISIBLE
        } else {
            computerAudioView.visibility = View.INVISIBLE
        }
        maxTimeView?.requestLayout()
        sizeView?.requestLayout()
        microPhoneView?.requestLayout()
        computerAudioView.requestLayout()
    }

    /**
     * Mô tả: Kiểm tra menu setting có đang ẩn (INVISIBLE) hay không
     */
    fun visibilitySetting(menuSettingView: View): Boolean {
        // True only for INVISIBLE; a GONE menu returns false, the same case that
        // handleOpenSettings turns into INVISIBLE.
        return menuSettingView.visibility == View.INVISIBLE
    }
}
