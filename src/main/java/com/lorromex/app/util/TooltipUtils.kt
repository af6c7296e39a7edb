/*
 * Shows and hides tooltips and inserts an inline add-video hint view. showToolTip reacts only to
 * hover enter and exit: on enter it builds a ToolTip through the shared toolTipsManager, and on
 * exit it dismisses the tooltip anchored to the same view. showAddVideoTip inflates a layout into
 * a ConstraintLayout parent and pins it to an anchor with dp margins.
 */
package com.lorromex.app.util

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager

object TooltipUtils {

    /**
     * A single manager serves the whole object, so the tooltip shown on hover enter is the one
     * findAndDismiss removes on hover exit.
     */
    private val toolTipsManager = ToolTipsManager()

    /**
     * show tool tip on given view, eg: showToolTip(ToolTip.ALIGN_CENTER, ToolTip.POSITION_BELOW, tagsChipGroup, event,  R.string.defining_tags)
     */
    fun showToolTip(
        align: Int,
        position: Int,
        view: View,
        event: MotionEvent,
        msgId: Int,
        parent: ViewGroup,
        gravity: Int = 1
    ) {
        val context = view.context
        // tooltips 1.0.6, the one served, has no setTextAppearance: the style's text colour is set.
        fun ToolTip.Builder.setTextAppearance(style: Int): ToolTip.Builder =
            context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor)).run {
                setTextColor(getColor(0, 0)).also { recycle() }
            }

        // Other actions, such as clicks or hover moves, fall through and change nothing.
        when (event.action) {
            MotionEvent.ACTION_HOVER_ENTER -> {
                val builder = ToolTip.Builder(
                    context,
                    view,
                    parent,
                    context.getString(msgId),
                    position
                )
                builder.setAlign(align)
                builder.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                builder.setGravity(gravity)
                builder.setTextAppearance(R.style.TooltipTextAppearance)

                // A zero duration makes the tooltip appear without animation.
                toolTipsManager.setAnimationDuration(0)
                toolTipsManager.show(builder.build())
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                toolTipsManager.findAndDismiss(view)
            }
        }
    }

    fun showAddVideoTip(
        context: Context,
        anchor: View,
        parent: ViewGroup?
    ): View? {
        // Any other parent type, or null, gets no hint and the method returns null.
        if (parent !is ConstraintLayout) return null

        // attachToRoot is false, so the view is added explicitly below, before the constraints are
        // cloned.
        val customLayout = LayoutInflater.from(context)
            .inflate(R.layout.tooltip_add_video, parent, false)

        // This is the dp-to-px factor of the system display; at density 2.0 the margins below
        // become 12px and 88px.
        val scale: Float = Resources.getSystem().displayMetrics.density
        val constraintSet = ConstraintSet()
        (parent as ConstraintLayout).addView(customLayout)
        // The set is cloned after addView, so it already holds the new child alongside the
        // parent's existing constraints.
        constraintSet.clone(parent)
        constraintSet.connect(
            customLayout.id,
            ConstraintSet.BOTTOM,
            anchor.id,
            ConstraintSet.BOTTOM,
            (6 * scale).toInt()
        )
        constraintSet.connect(
            customLayout.id,
            ConstraintSet.START,
            anchor.id,
            ConstraintSet.START,
            (44 * scale).toInt()
        )
        constraintSet.applyTo(parent)

        return customLayout
    }
}
