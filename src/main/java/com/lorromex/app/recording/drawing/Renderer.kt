/*
 * Every draw method paints onto whatever canvas was assigned last. Each one casts its entity's
 * serial to the concrete Serial type it expects. It draws nothing until the points it needs exist,
 * so an entity with no points yet is simply skipped. All methods share one Paint and reset it
 * before use.
 */
package com.lorromex.app.recording.drawing

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws each entity type on the canvas of the current frame; stroke and eraser sizes are steps of
 * 1 dp and 4 dp (the toolkit's gap unit).
 */
class Renderer {
    /**
     * Must be assigned before any draw method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var canvas: Canvas

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Shared by every method. strokePaint() calls reset() first, so the eraser's CLEAR xfermode
     * never carries over to the next entity.
     */
    private val paint = Paint()

    private fun strokePaint(entity: Entity) = paint.apply {
        reset()
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = entity.strokeColor
        // Sizes are in dp; at density 2.75 a strokeSize of 3 gives 8.25 px.
        strokeWidth = entity.strokeSize * density
    }

    fun drawLine(line: Line) {
        val serial = line.serial as BiSerial
        val start = serial.start ?: return
        val end = serial.end ?: return
        canvas.drawLine(start.x, start.y, end.x, end.y, strokePaint(line))
    }

    fun drawArrow(arrow: Arrow) {
        val serial = arrow.serial as BiSerial
        val start = serial.start ?: return
        val end = serial.end ?: return
        val paint = strokePaint(arrow)
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
        // Coinciding points leave no direction for the head, so only the shaft, a dot, is drawn.
        if (start.distanceTo(end) == 0f) return
        // Two head strokes 30 degrees either side of the shaft, pointing back from the end.
        val back = (start - end).unit()
        // The head is at least 12 dp long, or four stroke widths if that is longer. At density 2 a
        // 1 dp stroke is 2 px, so 8 px loses to 24 px. A 5 dp stroke is 10 px, so the head is 40
        // px.
        val headLength = maxOf(12 * density, paint.strokeWidth * 4)
        for (angle in listOf(Math.PI / 6, -Math.PI / 6)) {
            // Rotates the back vector by the angle; back (1, 0) at +30° becomes (0.866, 0.5).
            val x = back.x * cos(angle) - back.y * sin(angle)
            val y = back.x * sin(angle) + back.y * cos(angle)
            canvas.drawLine(end.x, end.y, end.x + (x * headLength).toFloat(), end.y + (y * headLength).toFloat(), paint)
        }
    }

    fun drawOval(oval: Oval) {
        oval.boundingBox?.let { canvas.drawOval(it, strokePaint(oval)) }
    }

    fun drawRect(rect: Rect) {
        rect.boundingBox?.let { canvas.drawRect(it, strokePaint(rect)) }
    }

    fun drawFree(free: Free) {
        canvas.drawPath(path(free.serial as PolySerial) ?: return, strokePaint(free))
    }

    fun erase(eraser: Eraser) {
        val path = path(eraser.serial as PolySerial) ?: return
        canvas.drawPath(path, strokePaint(eraser).apply {
            // The eraser is four times wider per step; eraserSize 2 at density 3 is 24 px. CLEAR
            // makes the pixels under the path transparent.
            strokeWidth = eraser.eraserSize * 4 * density
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        })
    }

    fun drawText(textArea: TextArea) {
        val box = textArea.boundingBox
        if (textArea.editText != null) {
            // The EditText shows the text while typing; only its frame is drawn here.
            box?.let { canvas.drawRect(it, textArea.textAreaStrokePaint) }
            return
        }
        val layout = textArea.staticLayout ?: return
        val origin = textArea.textOrigin ?: return
        box?.let {
            paint.reset()
            paint.style = Paint.Style.FILL
            paint.color = textArea.textBackgroundColor
            canvas.drawRect(it, paint)
        }
        // The translation is undone by restore(), so later entities are not shifted by the text
        // origin.
        canvas.save()
        canvas.translate(origin.x, origin.y)
        layout.draw(canvas)
        canvas.restore()
    }

    private fun path(serial: PolySerial): Path? {
        // With no points there is no path, and drawFree/erase draw nothing. One point gives a path
        // with only a moveTo.
        val first = serial.points.firstOrNull() ?: return null
        return Path().apply {
            moveTo(first.x, first.y)
            serial.points.drop(1).forEach { lineTo(it.x, it.y) }
        }
    }
}
