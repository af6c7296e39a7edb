/*
 * Oval entity kept in a BiSerial, drawn through renderer.drawOval.
 */
package com.lorromex.app.recording.drawing

class Oval : Entity(BiSerial()) {
    override fun draw(renderer: Renderer) = renderer.drawOval(this)
}
