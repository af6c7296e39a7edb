/*
 * Mutable text overlay settings: text, font style, and preset or custom text and background
 * colors, all nullable.
 */
package com.lorromex.app.editing.overlay

data class TextModel(
    var textName: String? = null,
    var textColor: FontColorItem? = null,
    var textFont: FontStyleItem? = null,
    var textColorFlex: FontColorItemCustom? = null,
    var backgroundColorFlex: FontColorItemCustom? = null,
    var backgroundColor: FontColorItem? = null
)
