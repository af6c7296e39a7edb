/*
 * A loading overlay the user cannot cancel: the constructor's false cancelable flag blocks
 * back-key dismissal, and init sets up an untitled, transparent, full-width window and plays the
 * raw loading animation into its ImageView through Glide.
 */
package com.lorromex.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.lorromex.app.R

class LoadingDialog(context: Context) : Dialog(context, false, null as android.content.DialogInterface.OnCancelListener?) {
    init {
        // requestWindowFeature has to come before setContentView, because Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_three_dot_loading)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        Glide
            .with(this.context)
            .load(R.raw.loading)
            .into(DrawableImageViewTarget(findViewById<ImageView>(R.id.loadingView)))
    }
}
