/*
 * Loads a single video frame as a bitmap into an ImageView through Glide. The time is passed to
 * RequestOptions.frame in microseconds, all disk variants are cached, and the load runs at high
 * priority. The two Uri helpers share showFrameAtTimeInternal, which can fix both the decoded size
 * and the view's layout size; showVideoFrame sets only the width. Small helpers set drawables and
 * SRC_IN color tints.
 */
package com.lorromex.app.extension

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.lorromex.app.model.Video

fun ImageView.showFrameAtTime(
    videoUri: Uri,
    timeMicro: Long,
    placeholder: Drawable? = null
): ImageViewTarget<Bitmap> {
    // A null size means no decode override, and the view's layout params stay as they are.
    return showFrameAtTimeInternal(videoUri, timeMicro, size = null, placeholderDrawable = placeholder)
}

fun ImageView.showScaledFrameAtTime(
    videoUri: Uri,
    timeMicro: Long,
    size: Size,
    placeholder: Drawable? = null
): ImageViewTarget<Bitmap> {
    return showFrameAtTimeInternal(videoUri, timeMicro, size, placeholder)
}

fun ImageView.showVideoFrame(
    video: Video,
    timeMicro: Long,
    size: Size,
    placeholder: Bitmap?
): ImageViewTarget<Bitmap> {
    val requestOptions = RequestOptions()
        .frame(timeMicro)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    placeholder?.let {
        // The placeholder bitmap is wrapped with the view's resources so it draws at the screen's
        // density.
        requestOptions.placeholder(BitmapDrawable(context.resources, it))
    }
    // Only the width changes and the height keeps its current layout value; assigning layoutParams
    // triggers a new layout pass.
    layoutParams = layoutParams.apply {
        width = size.width
    }
    // Unlike the Uri helpers, this path decodes at Glide's default size for the view, because
    // override is not called.
    return Glide.with(context)
        .asBitmap()
        .load(video.parseUri())
        .apply(requestOptions)
        .priority(Priority.HIGH)
        .into(this) as ImageViewTarget<Bitmap>
}

private fun ImageView.showFrameAtTimeInternal(
    videoUri: Uri,
    timeMicro: Long,
    size: Size?,
    placeholderDrawable: Drawable?
): ImageViewTarget<Bitmap> {
    val requestOptions = RequestOptions().frame(timeMicro).diskCacheStrategy(DiskCacheStrategy.ALL)
    placeholderDrawable?.let { requestOptions.placeholder(it) }
    size?.also {
        // Decode size and view size match, so Size(120, 68) gives a 120x68 bitmap inside a 120x68
        // view.
        requestOptions.override(size.width, size.height)
        layoutParams = layoutParams.apply {
            width = size.width
            height = size.height
        }
    }

    // The returned target is the one Glide bound to this view, cast so callers can hold it as a
    // bitmap target.
    return Glide.with(context)
        .asBitmap()
        .load(videoUri)
        .apply(requestOptions)
        .priority(Priority.HIGH)
        .into(this) as ImageViewTarget<Bitmap>
}

fun ImageView.setDrawable(@DrawableRes drawableRes: Int) {
    // ContextCompat.getDrawable may return null, in which case the image is cleared.
    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    invalidate()
}

fun ImageView.setImageTint(@ColorRes colorResId: Int) {
    // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
    setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN)
}

/**
 * Takes a resolved color int.
 */
fun ImageView.setImageTintColor(@ColorInt color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
