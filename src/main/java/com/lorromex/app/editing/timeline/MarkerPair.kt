/*
 * Treats two cut markers as one range whose start and end depend on their current positions, not
 * on which marker came first. It also fans touch and click listeners out to both markers. Touch
 * callbacks learn which marker fired, while click callbacks get the whole pair, and each pair
 * takes a generated view id when built.
 */
package com.lorromex.app.editing.timeline

import android.view.MotionEvent

import com.lorromex.app.extension.removeOnTouchListener
import com.lorromex.app.util.ViewUtil

class MarkerPair(val firstMarker: CutPositionMarker, val secondMarker: CutPositionMarker) {
  /**
   * The start is the smaller position, and on a tie it is the first marker. The setter moves
   * whichever marker is the start now. For example, with first at 3000 and second at 1000, setting
   * 5000 moves the second marker, which then becomes the end.
   */
  var startPositionMs: Long
    get() {
      return if (firstMarker.positionMs <= secondMarker.positionMs) {
        firstMarker.positionMs
      } else {
        secondMarker.positionMs
      }
    }
    set(value) {
      if (firstMarker.positionMs <= secondMarker.positionMs) {
        firstMarker.positionMs = value
      } else {
        secondMarker.positionMs = value
      }
    }

  /**
   * On a tie the second marker is the end, so the start and end setters never move the same
   * marker.
   */
  var endPositionMs: Long
    get() {
      return if (firstMarker.positionMs > secondMarker.positionMs) {
        firstMarker.positionMs
      } else {
        secondMarker.positionMs
      }
    }
    set(value) {
      if (firstMarker.positionMs > secondMarker.positionMs) {
        firstMarker.positionMs = value
      } else {
        secondMarker.positionMs = value
      }
    }

  fun collapseAt(x: Float) {
    firstMarker.x = x
    secondMarker.x = x
  }

  /**
   * When both markers sit at positionMs, the first is returned.
   */
  fun cutMarkerAt(positionMs: Long): CutPositionMarker? {
    return if (firstMarker.positionMs == positionMs) firstMarker
    else if (secondMarker.positionMs == positionMs) secondMarker
    else null
  }

  fun setOnTouchListener(listener: (CutPositionMarker, MotionEvent) -> Boolean) {
    firstMarker.setOnTouchListener { _, event -> listener(firstMarker, event) }
    secondMarker.setOnTouchListener { _, event -> listener(secondMarker, event) }
  }

  fun setOnClickListener(listener: (MarkerPair) -> Unit) {
    firstMarker.setOnClickListener { listener(this) }
    secondMarker.setOnClickListener { listener(this) }
  }

  fun removeOnTouchListener() {
    firstMarker.removeOnTouchListener()
    secondMarker.removeOnTouchListener()
  }

  val id: Int = ViewUtil.createID()
}
