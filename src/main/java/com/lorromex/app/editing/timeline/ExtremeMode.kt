/*
 * Edge-editing modes with integer codes; fromInt throws on an unknown code.
 */
package com.lorromex.app.editing.timeline

enum class ExtremeMode(val value: Int) {
  None(0),
  Trim(1),
  Cut(2);

  companion object {
    fun fromInt(value: Int) = ExtremeMode.values().first { it.value == value }
  }
}
