/*
 * Two segment kinds, Main and Sibling, with no behavior attached.
 */
package com.lorromex.app.editing

enum class SegmentType {
    Main, Sibling
}
