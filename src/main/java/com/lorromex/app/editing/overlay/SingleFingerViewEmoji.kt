/*
 * Lays out an image view (mView), a card view that shares its layout params, a resize handle
 * (mPushView) and six buttons, all positioned by their margins. Drags on the image and on the
 * handle go to the two touch listeners, while arrow and zoom clicks change the image's margins or
 * size directly. After every change the buttons are re-placed and onPushViewChange is told. The
 * first measure with layout params places the image from the XML attributes; hideEditView and
 * showEditView toggle the controls and the image's touch handling.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorromex.app.R
import com.lorromex.app.databinding.SingleEmojiViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setImageTintColor
import com.lorromex.app.extension.show

/**
 * Overlay view holding a sticker, emoji or image, with a handle to resize and rotate it and
 * buttons to move and zoom it; the image counterpart of SingleFingerView.
 */
class SingleFingerViewEmoji @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * One dp in pixels; the default sizes below are multiples of it, e.g. 200dp at a density of
     * 2.5 gives 500px.
     */
    private val _1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    private val edgeButtonGapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EDGE_BUTTON_GAP_DP, context.resources.displayMetrics)
    private var mCenterInParent = true
    private var mImageWidth = 200 * _1dp
    private var mImageHeight = 200 * _1dp
    private var mPushImageDrawable: Drawable? = null
    private var mPushImageWidth = 50 * _1dp
    private var mPushImageHeight = 50 * _1dp
    private var mLeft = 0
    private var mTop = 0
    /**
     * Set on the first measure that has layout params, so the attributes place the image once and
     * later measures keep the user's moves.
     */
    private var hasSetParamsForView = false

    private var onPushViewChange: (View, Boolean) -> Unit = { _, _ -> }

    private val binding: SingleEmojiViewBinding
    val mView: ImageView
    private val mPushView: ImageView
    private val mOnTouchListener: OnTouchListener

    init {
        parseAttr(context, attrs)
        binding = SingleEmojiViewBinding.inflate(LayoutInflater.from(context), this, true)
        mView = binding.view
        mPushView = binding.pushView

        // Touches on the handle go to ScaleRotateInBlurTouchListener with the image and the card.
        // On each callback the buttons are re-placed from the image's current params before the
        // listener is told.
        mPushView.setOnTouchListener(
            ScaleRotateInBlurTouchListener(mView, null, binding.cardView) { view, isDone ->
                placeButtons(mView.layoutParams as MarginLayoutParams)
                onPushViewChange(view, isDone)
            }
        )
        // Drags on the image itself are handled the same way, with the handle and the four arrow
        // buttons passed along. The listener is kept in a field so that showEditView can reattach
        // it after hideEditView removes it.
        mOnTouchListener = ViewOnTouchListener(mPushView, null, null, null, null, this, edgeButtons()) { view, isDone ->
            placeButtons(mView.layoutParams as MarginLayoutParams)
            onPushViewChange(view, isDone)
        }
        mView.setOnTouchListener(mOnTouchListener)

        // Each arrow click moves the image by 10dp converted to whole pixels, e.g. 25px at a
        // density of 2.5.
        val stepPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ARROW_MOVE_STEP_DP, resources.displayMetrics).toInt()
        binding.arrowUpButton.setOnClickListener { moveViewBy(0, -stepPx) }
        binding.arrowDownButton.setOnClickListener { moveViewBy(0, stepPx) }
        binding.arrowLeftButton.setOnClickListener { moveViewBy(-stepPx, 0) }
        binding.arrowRightButton.setOnClickListener { moveViewBy(stepPx, 0) }
        // Zoom out divides by the same 1.2 that zoom in multiplies by, so one of each returns
        // close to the start size, off only by rounding to whole pixels.
        binding.zoomOutButton.setOnClickListener { scaleViewBy(1f / SCALE_STEP) }
        binding.zoomInButton.setOnClickListener { scaleViewBy(SCALE_STEP) }
    }

    fun setOnPushViewChange(listener: (View, Boolean) -> Unit) {
        onPushViewChange = listener
    }

    fun setImage(@DrawableRes icon: Int) {
        mView.setImageResource(icon)
    }

    /**
     * Shows the picture at path, e.g. a stock photo or one of the user's images.
     */
    fun setImageFile(path: String?) {
        // Glide is asked for a bitmap with a 1500 x 1500 target size, which is set on the image
        // once ready.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>(1500, 1500) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setColor(color: Int) {
        mView.setImageTintColor(color)
    }

    fun setBgColor(color: Int) {
        mView.setBackgroundColor(color)
    }

    /**
     * Taking away the touch listener as well as the controls means the image ignores drags while
     * the edit view is hidden.
     */
    fun hideEditView() {
        (listOf<View>(mPushView) + edgeButtons() + zoomButtons()).forEach(View::gone)
        mView.background = null
        mView.setOnTouchListener(null)
    }

    fun showEditView() {
        (listOf<View>(mPushView) + edgeButtons() + zoomButtons()).forEach(View::show)
        mView.setBackgroundResource(R.drawable.overlay_border)
        mView.setOnTouchListener(mOnTouchListener)
    }

    private fun parseAttr(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        // Reads the SingleFingerView attribute set. The image size defaults to 200dp and the
        // handle to 50dp, and a false centerInParent places the image by the left and top
        // attributes instead.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView)
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.SingleFingerView_centerInParent) {
                mCenterInParent = a.getBoolean(attr, true)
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
                mLeft = a.getDimension(attr, 0f).toInt()
            } else if (attr == R.styleable.SingleFingerView_top) {
                mTop = a.getDimension(attr, 0f).toInt()
            }
        }
        a.recycle()
    }

    /**
     * Places the image in a pWidth x pHeight area (centred, or at the left/top attributes) at its
     * initial size, and the handle and buttons around it.
     */
    fun setViewToAttr(pWidth: Int, pHeight: Int) {
        mPushImageDrawable?.let { mPushView.background = it }
        val lp = mView.layoutParams as MarginLayoutParams
        lp.width = mImageWidth.toInt()
        lp.height = mImageHeight.toInt()
        // Centring example: a 1080px wide area and a 500px image give a left margin of 290.
        if (mCenterInParent) {
            lp.leftMargin = pWidth / 2 - lp.width / 2
            lp.topMargin = pHeight / 2 - lp.height / 2
        } else {
            lp.leftMargin = mLeft.coerceAtLeast(0)
            lp.topMargin = mTop.coerceAtLeast(0)
        }
        mView.layoutParams = lp
        // The card receives the very same params object as the image, so every later edit to lp
        // moves and sizes both.
        binding.cardView.layoutParams = lp
        placeButtons(lp)
    }

    /**
     * The resize handle on the bottom-right corner, the move buttons outside the four edges and
     * the zoom buttons above the top corners.
     */
    private fun placeButtons(lp: MarginLayoutParams) {
        // Every control is a square as wide as the handle width. The handle is centred on the
        // image's bottom-right corner, and the other controls sit half a control plus the 10dp gap
        // beyond the image's edges, with the zoom pair above its top corners.
        val size = mPushImageWidth.toInt()
        val centerX = lp.leftMargin + lp.width / 2f
        val centerY = lp.topMargin + lp.height / 2f
        val half = size / 2f
        fun place(view: View, x: Float, y: Float) {
            val viewLp = view.layoutParams as MarginLayoutParams
            viewLp.width = size
            viewLp.height = size
            viewLp.leftMargin = (x - half).toInt()
            viewLp.topMargin = (y - half).toInt()
            view.layoutParams = viewLp
        }
        place(mPushView, lp.leftMargin + lp.width.toFloat(), lp.topMargin + lp.height.toFloat())
        place(binding.arrowUpButton, centerX, lp.topMargin - half - edgeButtonGapPx)
        place(binding.arrowDownButton, centerX, lp.topMargin + lp.height + half + edgeButtonGapPx)
        place(binding.arrowLeftButton, lp.leftMargin - half - edgeButtonGapPx, centerY)
        place(binding.arrowRightButton, lp.leftMargin + lp.width + half + edgeButtonGapPx, centerY)
        place(binding.zoomOutButton, lp.leftMargin.toFloat(), lp.topMargin - half - edgeButtonGapPx)
        place(binding.zoomInButton, lp.leftMargin + lp.width.toFloat(), lp.topMargin - half - edgeButtonGapPx)
    }

    private fun moveViewBy(dx: Int, dy: Int) {
        val lp = mView.layoutParams as MarginLayoutParams
        // At least half of the image stays inside this view.
        lp.leftMargin = (lp.leftMargin + dx).coerceIn(-mView.width / 2, width - mView.width / 2)
        lp.topMargin = (lp.topMargin + dy).coerceIn(-mView.height / 2, height - mView.height / 2)
        mView.layoutParams = lp
        binding.cardView.layoutParams = lp
        placeButtons(lp)
        // Sent as true and then false, so a listener sees both values for a single button press,
        // as with scaleViewBy.
        onPushViewChange(mPushView, true)
        onPushViewChange(mPushView, false)
    }

    /**
     * Scales the image about its centre, keeping it at least 1px.
     */
    private fun scaleViewBy(factor: Float) {
        val lp = mView.layoutParams as MarginLayoutParams
        // Example: a 500px width at factor 1.2 becomes 600, and the left margin drops by 50 so the
        // centre stays put. Integer division can shift it by a pixel when the difference is odd.
        val newW = (lp.width * factor).toInt().coerceAtLeast(1)
        val newH = (lp.height * factor).toInt().coerceAtLeast(1)
        lp.leftMargin -= (newW - lp.width) / 2
        lp.topMargin -= (newH - lp.height) / 2
        lp.width = newW
        lp.height = newH
        mView.layoutParams = lp
        binding.cardView.layoutParams = lp
        placeButtons(lp)
        onPushViewChange(mPushView, true)
        onPushViewChange(mPushView, false)
    }

    private fun edgeButtons(): Array<View> =
        arrayOf(binding.arrowUpButton, binding.arrowDownButton, binding.arrowLeftButton, binding.arrowRightButton)

    private fun zoomButtons(): Array<View> = arrayOf(binding.zoomOutButton, binding.zoomInButton)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layoutParams == null || hasSetParamsForView) return
        hasSetParamsForView = true
        // MATCH_PARENT takes the size from the measure spec; any other value in the params is used
        // directly as the area size.
        val width = if (layoutParams.width == LayoutParams.MATCH_PARENT) MeasureSpec.getSize(widthMeasureSpec) else layoutParams.width
        val height = if (layoutParams.height == LayoutParams.MATCH_PARENT) MeasureSpec.getSize(heightMeasureSpec) else layoutParams.height
        setViewToAttr(width, height)
    }

    companion object {
        private const val SCALE_STEP = 1.2f
        private const val ARROW_MOVE_STEP_DP = 10f
        private const val EDGE_BUTTON_GAP_DP = 10f
    }
}
