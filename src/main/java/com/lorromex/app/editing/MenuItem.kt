/*
 * Describes editor menu entries as a label string, an icon and an edit type, with shared presets
 * for each tool.
 */
package com.lorromex.app.editing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lorromex.app.R

/**
 * Equality is by value, so two entries with the same label, icon, enabled flag and type compare
 * equal.
 */
data class MenuItem(
    @StringRes val itemName: Int,
    @DrawableRes val iconResId: Int,
    val enabled: Boolean = false,
    val type: EditMenuItemType = EditMenuItemType.NONE
) {
    /**
     * Each preset is one shared instance; use copy to change enabled without altering the shared
     * one.
     */
    companion object {
        val trim = MenuItem(
            R.string.trim_cut,
            R.drawable.ic_trim,
            type = EditMenuItemType.TRIM
        )
        /**
         * Shares trim's icon and differs only in label and type.
         */
        val cut = MenuItem(
            R.string.cut,
            R.drawable.ic_trim,
            type = EditMenuItemType.CUT
        )
        val filter = MenuItem(
            R.string.filter,
            R.drawable.ic_filters,
            type = EditMenuItemType.FILTER
        )
        val effects = MenuItem(
            R.string.effects,
            R.drawable.ic_effects,
            type = EditMenuItemType.EFFECTS
        )
        val adjustments = MenuItem(
            R.string.adjustments,
            R.drawable.ic_adjustments,
            type = EditMenuItemType.ADJUSTMENTS
        )
        val music = MenuItem(
            R.string.music,
            R.drawable.ic_music,
            type = EditMenuItemType.MUSIC
        )
        val text = MenuItem(
            R.string.text,
            R.drawable.ic_text_overlay,
            type = EditMenuItemType.TEXT
        )
        /**
         * blurLock and blurUnLock carry the same label and BLUR type and differ only in icon, so
         * the type alone cannot tell them apart.
         */
        val blurLock = MenuItem(
            R.string.blur,
            R.drawable.ic_blur_locked,
            type = EditMenuItemType.BLUR
        )
        /**
         * The overlay entry maps to the ANNOTATE type rather than a separate overlay type.
         */
        val overlay = MenuItem(
            R.string.overlay_lock,
            R.drawable.ic_overlay,
            type = EditMenuItemType.ANNOTATE
        )
        val narrate = MenuItem(
            R.string.narrate,
            R.drawable.ic_narrate,
            type = EditMenuItemType.NARRATE
        )
        val speed = MenuItem(
            R.string.speed,
            R.drawable.ic_speed,
            type = EditMenuItemType.SPEED
        )
        val crop = MenuItem(
            R.string.crop,
            R.drawable.ic_crop,
            type = EditMenuItemType.CROP
        )
        val rotate = MenuItem(
            R.string.rotate,
            R.drawable.ic_rotate,
            type = EditMenuItemType.ROTATE
        )
        val duplicate = MenuItem(
            R.string.duplicate,
            R.drawable.ic_duplicate,
            type = EditMenuItemType.DUPLICATE
        )
        val delete = MenuItem(
            R.string.delete,
            R.drawable.ic_delete_white,
            type = EditMenuItemType.DELETE
        )
        val blurUnLock = MenuItem(
            R.string.blur,
            R.drawable.ic_blur_without_lock,
            type = EditMenuItemType.BLUR
        )
    }
}
