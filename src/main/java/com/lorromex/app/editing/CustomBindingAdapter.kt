/*
 * Data binding adapters that let layout XML set view sizes, margins, constraints, edit button
 * styling and text size. Each constraint adapter clones the parent ConstraintLayout's current
 * constraints, changes them and applies them back. The view must therefore sit directly inside a
 * ConstraintLayout.
 */
package com.lorromex.app.editing

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.lorromex.app.R
import com.lorromex.app.extension.setCompoundDrawableRelativeTint
import kotlin.jvm.JvmStatic

object CustomBindingAdapter {

    @BindingAdapter("layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Int?) {
        // A null height leaves the params untouched. Assigning layoutParams again makes the view
        // request a new layout.
        height?.let {
            val lp = view.layoutParams
            lp.height = it
            view.layoutParams = lp
        }
    }

    @BindingAdapter("layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Int?) {
        width?.let {
            val lp = view.layoutParams
            lp.width = it
            view.layoutParams = lp
        }
    }

    @BindingAdapter("layout_marginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, margin: Int) {
        // The cast is unchecked, so the view's params must be MarginLayoutParams. The margin is
        // changed in place, and no new layout is requested here.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginEnd = margin
    }

    @BindingAdapter("layout_marginTop")
    @JvmStatic
    fun setLayoutMarginTop(view: View, margin: Int) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = margin
    }

    @BindingAdapter("constraintBottomToTopOf")
    @JvmStatic
    fun setConstraintBottomToTopOf(view: View, siblingId: Int) {
        // Cloning first keeps every other constraint in the parent. Only this view's bottom is
        // connected to the top of siblingId.
        val constraintSet = ConstraintSet().apply {
            clone(view.parent as ConstraintLayout)
            connect(view.id, ConstraintSet.BOTTOM, siblingId, ConstraintSet.TOP)
        }
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter("horizontalChainStyle")
    @JvmStatic
    fun setHorizontalChainStyle(view: View, chainStyle: Int) {
        val constraintSet = ConstraintSet().apply {
            clone(view.parent as ConstraintLayout)
            // The chain always spans the parent's left and right edges. It always holds the five
            // fixed ratio buttons, whichever view carries the attribute. A null weights array
            // leaves the weights unset.
            createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                intArrayOf(
                    R.id.ratioCustomButton,
                    R.id.ratio1x1Button,
                    R.id.ratio4x5Button,
                    R.id.ratio16x9Button,
                    R.id.ratio9x16Button
                ),
                null,
                chainStyle
            )
        }
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter("editButtonStyle")
    @JvmStatic
    fun setEditButtonStyle(editButton: Button, style: String) {
        // Only "enabled" and "disabled" change anything; any other string leaves the button as it
        // is. For example, "disabled" makes the button non-clickable and turns its text and
        // drawables light gray.
        when (style) {
            "enabled" -> {
                editButton.isClickable = true
                editButton.setTextColor(ContextCompat.getColor(editButton.context, R.color.white))
                editButton.setCompoundDrawableRelativeTint(R.color.white)
            }

            "disabled" -> {
                editButton.isClickable = false
                editButton.setTextColor(ContextCompat.getColor(editButton.context, R.color.lightGray))
                editButton.setCompoundDrawableRelativeTint(R.color.lightGray)
            }
        }
    }

    @BindingAdapter("android:textSize")
    @JvmStatic
    fun bindTextSize(textView: TextView, textSize: Int) {
        // The Int is read as scaled pixels, so 14 gives 14sp, not 14 raw pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

}
