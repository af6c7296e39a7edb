/*
 * Entity built on a BiSerial point pair, drawn via the renderer's drawArrow.
 */
package com.lorromex.app.recording.drawing

class Arrow : Entity(BiSerial()) {
    override fun draw(renderer: Renderer) {
        renderer.drawArrow(this)
    }
}
