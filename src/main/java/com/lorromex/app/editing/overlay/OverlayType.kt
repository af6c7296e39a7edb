/*
 * Lists the four kinds of overlay the editor distinguishes.
 */
package com.lorromex.app.editing.overlay

enum class OverlayType {
    Text,
    Sticker,
    Stock,
    MyImage,
}
