package com.lorromex.app.recording.drawing

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.EditText

/**
 * Text entity: while its EditText is attached the canvas draws only a dashed frame around it; once
 * typing ends initStaticLayout() takes the text over, and the box becomes the text's box.
 */
class TextArea : Entity(BiSerial()) {
    var editText: EditText? = null
    var staticLayout: StaticLayout? = null
        private set
    var textOrigin: PointF? = null
        private set

    val startPoint: PointF?
        get() = (serial as BiSerial).start

    val textAreaStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = android.graphics.Color.GRAY
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    override fun draw(renderer: Renderer) = renderer.drawText(this)

    fun initStaticLayout() {
        val editText = editText ?: return
        val text = editText.text.toString()
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = editText.typeface
            textSize = editText.textSize
            color = textColor
        }
        val width = (editText.width - editText.paddingLeft - editText.paddingRight).coerceAtLeast(1)
        staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        textOrigin = PointF(editText.x + editText.paddingLeft, editText.y + editText.paddingTop)
        from(editText.x, editText.y)
        to(editText.x + editText.width, editText.y + editText.height)
    }
}
