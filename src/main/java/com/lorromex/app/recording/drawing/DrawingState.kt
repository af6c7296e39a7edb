/*
 * Mutable holder for a CanvasDrawingState that starts out empty.
 */
package com.lorromex.app.recording.drawing

class DrawingState {
    var state = CanvasDrawingState()
}
