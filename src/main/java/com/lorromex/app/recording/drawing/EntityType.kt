/*
 * Drawing tools the user can pick, each carrying a string resource for its display name.
 */
package com.lorromex.app.recording.drawing

import androidx.annotation.StringRes

import com.lorromex.app.R

enum class EntityType(@StringRes val nameRes: Int) {
    Pencil(R.string.pencil),
    Line(R.string.line),
    Oval(R.string.oval),
    Rectangle(R.string.rectangle),
    Arrow(R.string.arrow),
    Text(R.string.text),
    Eraser(R.string.eraser)

}
