/*
 * Lists the eight filter presets in display order, each with a title string resource;
 * FilterAdapter picks each row's image effect by list position, so this order sets which effect
 * each title gets.
 */
package com.lorromex.app.editing.filter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lorromex.app.R

enum class Filter(@StringRes val titleRes:Int,@ColorRes theme:Int) {
    FILTER_1(R.string.original,R.color.colorPrimary),
    FILTER_2(R.string.vivid,R.color.colorPrimary),
    FILTER_3(R.string.warm,R.color.colorPrimary),
    FILTER_4(R.string.cool,R.color.colorPrimary),
    FILTER_5(R.string.dramatic,R.color.colorPrimary),
    FILTER_6(R.string.mono,R.color.colorPrimary),
    FILTER_7(R.string.silvertone,R.color.colorPrimary),
    FILTER_8(R.string.noir,R.color.colorPrimary)
}
