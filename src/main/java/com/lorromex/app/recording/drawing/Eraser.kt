/*
 * Eraser entity kept in a PolySerial, drawn through renderer.erase.
 */
package com.lorromex.app.recording.drawing

class Eraser : Entity(PolySerial()) {
    override fun draw(renderer: Renderer) = renderer.erase(this)
}
