/*
 * Holds the drawn entities and the active index, which is -1 when none is active.
 */
package com.lorromex.app.recording.drawing

class CanvasDrawingState {
    var entities: List<Entity> = listOf()
    var activeEntityId = -1
}
