/*
 * Freehand pencil entity kept in a PolySerial, drawn through renderer.drawFree.
 */
package com.lorromex.app.recording.drawing

class Free : Entity(PolySerial()) {
    override fun draw(renderer: Renderer) = renderer.drawFree(this)
}
