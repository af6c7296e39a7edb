/*
 * Names which end of a range, left or right, is meant.
 */
package com.lorromex.app.editing.timeline

enum class ExtremeSide {
  Left,
  Right,
}
