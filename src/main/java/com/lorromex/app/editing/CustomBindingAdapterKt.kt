/*
 * Lets layout XML tint an ImageView by applying a colour filter.
 */
@file:JvmName("CustomBindingAdapterKt")

package com.lorromex.app.editing

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:tint")
fun ImageView.setImageTint(color: Int) {
    this.setColorFilter(color)
}
