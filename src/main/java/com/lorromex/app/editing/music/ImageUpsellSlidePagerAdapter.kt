/*
 * Supplies full-size, center-cropped image pages to a RecyclerView-backed pager, with one page for
 * each drawable resource in arr. Each holder's ImageView is built in code rather than inflated
 * from a layout. Binding sets the drawable found at the bound position.
 */
package com.lorromex.app.editing.music

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorromex.app.R
import com.lorromex.app.extension.setDrawable

class ImageUpsellSlidePagerAdapter : RecyclerView.Adapter<ImageUpsellHolder>() {

    /**
     * Drawable resource ids, shown in order; getItemCount follows its size, so with one entry the
     * pager shows a single page.
     */
    var arr = arrayOf(R.drawable.image_upsell_slide_1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUpsellHolder {
        val imageView = ImageView(parent.context)
        // MATCH_PARENT in both directions makes each page fill the pager, and CENTER_CROP then
        // crops the image instead of letterboxing it.
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageUpsellHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageUpsellHolder, position: Int) {
        holder.imageView.setDrawable(arr[position])
    }

    override fun getItemCount(): Int {
        return arr.size
    }

}
