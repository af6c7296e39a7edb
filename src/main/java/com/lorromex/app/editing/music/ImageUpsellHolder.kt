/*
 * Wraps a single ImageView as a RecyclerView row so the adapter can bind images to it.
 */
package com.lorromex.app.editing.music

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class ImageUpsellHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
