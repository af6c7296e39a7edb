/*
 * Maps each EntityType to a new entity; the when is exhaustive, so every new enum value needs a
 * branch here.
 */
@file:JvmName("EntityKt")

package com.lorromex.app.recording.drawing

fun createObject(entityType: EntityType): Entity = when (entityType) {
    EntityType.Pencil -> Free()
    EntityType.Arrow -> Arrow()
    EntityType.Eraser -> Eraser()
    EntityType.Line -> Line()
    EntityType.Oval -> Oval()
    EntityType.Rectangle -> Rect()
    EntityType.Text -> TextArea()
}
