/*
 * Sizes the VideoView to the video's proportions: when videoSize is set, onMeasure starts from the
 * sizes the parent's measure specs allow and shrinks one side so that width to height matches the
 * video, and without a size it measures as a plain VideoView.
 */
package com.lorromex.app.videos

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.VideoView

/**
 * Video view that respects the proportions and the ratio using big bars on top and the bottom if need to.
 *
 */
class AspectRatioVideoView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        VideoView(context, attributeSet, defStyleAttr) {

    /**
     * Setting this does not request a new layout, so it only takes effect on the next measure
     * pass.
     */
    var videoSize: Size? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = videoSize

        if (size != null) {
            var width = getDefaultSize(size.width, widthMeasureSpec)
            var height = getDefaultSize(size.height, heightMeasureSpec)
            // A zero or negative dimension skips fitting and keeps the default sizes.
            if (size.width > 0 && size.height > 0) {
                // Cross-multiplying compares the ratios without division, e.g. a 1920x1080 video
                // in 1000x1000 gives 1920000 > 1080000, so the height becomes 1000*1080/1920 =
                // 562.
                if (size.width * height > width * size.height) {
                    height = ((width * size.height).toFloat() / size.width).toInt()
                } else if (size.width * height < width * size.height) {
                    width = ((height * size.width).toFloat() / size.height).toInt()
                }
            }
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
