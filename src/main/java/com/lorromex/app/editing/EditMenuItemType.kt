package com.lorromex.app.editing

/**
 * What a menu entry does when tapped.
 */
enum class EditMenuItemType {
    NONE,
    MUSIC,
    ANNOTATE,
    TEXT,
    BLUR,
    NARRATE,
    TRIM,
    CUT,
    CROP,
    ROTATE,
    SPEED,
    FILTER,
    EFFECTS,
    ADJUSTMENTS,
    DUPLICATE,
    DELETE
}
