/*
 * Lists the overlay library categories, each with a display name and an icon drawable; every entry
 * has a null lock icon.
 */
package com.lorromex.app.editing.overlay

import com.lorromex.app.R

enum class OverlayLibraryItem(val overlayName: String, val icon: Int, val lockIcon: Int?) {
  SMILE("Emoji/Smile expressions", R.drawable.ic_smile, null),
  HAND("Tap / touch gestures", R.drawable.ic_hand, null),
  BUBBLE("text frames and notes", R.drawable.ic_bubble, null),
  SHAPE("SHAPE", R.drawable.ic_shape, null),
  FRAME("FRAME", R.drawable.ic_frame, null),
  NATURE("NATURE", R.drawable.ic_nature, null),
  STICKER("STICKER", R.drawable.sticker_a_plus, null),
}
