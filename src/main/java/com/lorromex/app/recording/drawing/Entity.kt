/*
 * Base for drawable shapes: the Serial passed in holds the geometry, and from, to and boundingBox
 * forward to it. Style fields start from DefaultConfig, and each subtype's draw picks its own
 * Renderer call.
 */
package com.lorromex.app.recording.drawing

import com.lorromex.app.editing.overlay.FontStyleItem

abstract class Entity(val serial: Serial) {
    abstract fun draw(renderer: Renderer)
    var strokeSize: Float = DefaultConfig.strokeSize
    var strokeColor: Int = DefaultConfig.strokeColor
    var fontFamily: FontStyleItem = DefaultConfig.fontFamily
    var fontSize: Float = DefaultConfig.fontSize // sps
    var textColor: Int = DefaultConfig.textColor
    var textBackgroundColor: Int = DefaultConfig.textBackgroundColor
    var eraserSize: Float = DefaultConfig.eraserSize
    var isVisible: Boolean = true

    fun from(x: Float, y: Float) {
        serial.from(x, y)
    }

    fun to(x: Float, y: Float) {
        serial.to(x, y)
    }

    val boundingBox get() = serial.boundingBox
}
