/*
 * Draws one dashed line through the middle of the view, horizontal or vertical. Dash length, gap,
 * thickness, color and orientation are read once from styled attributes in init. They are baked
 * into a single Paint that each onDraw reuses. Changing the look after construction therefore
 * means rebuilding that Paint.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorromex.app.R

/**
 * A simple view to provide a horizontal or vertical divider line for the UI.
 * Leverages custom xml attributes to allow for configuration from designer.
 */
class DividerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {
    private val mPaint: Paint
    private var orientation: Int

    companion object {
        /**
         * onDraw compares only with ORIENTATION_HORIZONTAL, so any other value, such as 1 or 2,
         * draws vertically.
         */
        var ORIENTATION_HORIZONTAL = 0
        var ORIENTATION_VERTICAL = 1
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0,
                0
        )
        val dashGap: Int
        val dashLength: Int
        val dashThickness: Int
        val dividerColor: Int
        // The finally block recycles the TypedArray even if a getter throws; every value is read
        // before recycling.
        try {
            // The defaults are raw pixels, not dp: 5px dashes, 5px gaps, 3px thickness.
            dashGap = attributes.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5)
            dashLength = attributes.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5)
            dashThickness = attributes.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3)
            // As an ARGB int, -0x1000000 is 0xFF000000, opaque black.
            dividerColor = attributes.getColor(R.styleable.DividerView_color, -0x1000000)
            orientation = attributes.getInt(R.styleable.DividerView_orientation, ORIENTATION_HORIZONTAL)
        } finally {
            attributes.recycle()
        }
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = dividerColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dashThickness.toFloat()
        // The intervals are {on, off} with phase 0, so with the defaults the pattern repeats every
        // 10px, starting with a dash.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The stroke is centered on this line; a view 20px high draws at y = 10, and the
            // stroke covers 8.5 to 11.5 with the 3px default.
            val centerY = height * 0.5f
            canvas.drawLine(0f, centerY, width.toFloat(), centerY, mPaint)
        } else {
            val centerX = width * 0.5f
            canvas.drawLine(centerX, 0f, centerX, height.toFloat(), mPaint)
        }
    }
}
