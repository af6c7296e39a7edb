package com.lorromex.app.recording.drawing

/**
 * Rectangle spanned by two points.
 */
class Rect : Entity(BiSerial()) {
    override fun draw(renderer: Renderer) = renderer.drawRect(this)
}
