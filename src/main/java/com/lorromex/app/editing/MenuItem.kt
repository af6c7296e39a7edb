package com.lorromex.app.editing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lorromex.app.R

/**
 * A menu entry built from a string and a drawable resource, disabled by default.
 */
data class MenuItem(
    @StringRes val itemName: Int,
    @DrawableRes val iconResId: Int,
    val enabled: Boolean = false
) {
    companion object {
        val Trim = MenuItem(
            R.string.trim_cut,
            R.drawable.ic_trim
        )
        /**
         * Cut shares the trim icon with Trim.
         */
        val Cut = MenuItem(
            R.string.cut,
            R.drawable.ic_trim
        )
        val Filter = MenuItem(
            R.string.filter,
            R.drawable.ic_filters
        )
        val Effects = MenuItem(
            R.string.effects,
            R.drawable.ic_effects
        )
        val Adjustments = MenuItem(
            R.string.adjustments,
            R.drawable.ic_adjustments
        )
        val Music = MenuItem(
            R.string.music,
            R.drawable.ic_music
        )
        val Text = MenuItem(
            R.string.text,
            R.drawable.ic_text_overlay
        )
        /**
         * BlurLock and BlurUnLock share a label and differ only in icon.
         */
        val BlurLock = MenuItem(
            R.string.blur,
            R.drawable.ic_blur_locked
        )
        /**
         * It uses the overlay_lock label with the plain overlay icon.
         */
        val Overlay = MenuItem(
            R.string.overlay_lock,
            R.drawable.ic_overlay
        )
        val Narrate = MenuItem(
            R.string.narrate,
            R.drawable.ic_narrate
        )
        val Speed = MenuItem(
            R.string.speed,
            R.drawable.ic_speed
        )
        val Crop = MenuItem(
            R.string.crop,
            R.drawable.ic_crop
        )
        val Rotate = MenuItem(
            R.string.rotate,
            R.drawable.ic_rotate
        )
        val Duplicate = MenuItem(
            R.string.duplicate,
            R.drawable.ic_duplicate
        )
        val Delete = MenuItem(
            R.string.delete,
            R.drawable.ic_delete_white
        )
        val BlurUnLock = MenuItem(
            R.string.blur,
            R.drawable.ic_blur_without_lock
        )
    }
}
