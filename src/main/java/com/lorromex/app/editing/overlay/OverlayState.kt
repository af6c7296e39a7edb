/*
 * Names the overlay editing modes, each carrying its name as a string.
 */
package com.lorromex.app.editing.overlay

enum class OverlayState(val state: String) {
  TEXT("TEXT"),
  EMOJI("EMOJI"),
  BLUR("BLUR"),
  FILTER("FILTER"),
  EFFECT("EFFECT"),
  ADJUSTMENTS("ADJUSTMENTS"),
  STOCK("STOCK");
}
