/*
 * Straight line entity kept in a BiSerial, drawn through renderer.drawLine.
 */
package com.lorromex.app.recording.drawing

class Line : Entity(BiSerial()) {
    override fun draw(renderer: Renderer) = renderer.drawLine(this)
}
