/*
 * Holds a color whose name is plain text instead of a resource id.
 */
package com.lorromex.app.editing.overlay

class FontColorItemCustom (
    val itemName: String,
    val color: Int,
    var hex: String
)
