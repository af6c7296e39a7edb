/*
 * Names which kinds of stock media apply: photos, videos, both, or none.
 */
package com.lorromex.app.editing.insert

enum class StockType {
    photo,
    video,
    photoAndVideo,
    none
}
