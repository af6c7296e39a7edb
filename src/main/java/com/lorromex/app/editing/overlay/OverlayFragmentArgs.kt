/*
 * Carries the overlay screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under six keys: "Emoji", "Color", "File", "Name", "isPurchasedSticker" and
 * "isPurchasedStock". The two to-methods write every field and the two from-factories read them
 * back, so the key strings in all four methods must stay in step. Emoji, File and Name must be
 * present as keys, while the three flags fall back to true when absent. Only File is also refused
 * when its stored value is null.
 */
package com.lorromex.app.editing.overlay

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OverlayFragmentArgs(
  val emoji: String?,
  val file: String,
  val name: String?,
  val color: Boolean = true,
  val isPurchasedSticker: Boolean = true,
  val isPurchasedStock: Boolean = true
) : NavArgs {
  /**
   * Null emoji or name is still written, so the key exists and fromBundle's presence check passes
   * for a null value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("Emoji", this.emoji)
    result.putBoolean("Color", this.color)
    result.putString("File", this.file)
    result.putString("Name", this.name)
    result.putBoolean("isPurchasedSticker", this.isPurchasedSticker)
    result.putBoolean("isPurchasedStock", this.isPurchasedStock)
    return result
  }

  /**
   * Mirrors toBundle; fromSavedStateHandle reads these entries back as nullable values and checks
   * each one.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("Emoji", this.emoji)
    result.set("Color", this.color)
    result.set("File", this.file)
    result.set("Name", this.name)
    result.set("isPurchasedSticker", this.isPurchasedSticker)
    result.set("isPurchasedStock", this.isPurchasedStock)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OverlayFragmentArgs {
      // The class loader is set before any value is read, so unparcelling uses the app's class
      // loader.
      bundle.classLoader = OverlayFragmentArgs::class.java.classLoader
      // A present key holding null is accepted and yields a null emoji; only a missing key throws.
      val __emoji : String?
      if (bundle.containsKey("Emoji")) {
        __emoji = bundle.getString("Emoji")
      } else {
        throw IllegalArgumentException("Required argument \"Emoji\" is missing and does not have an android:defaultValue")
      }
      // Example: a Bundle holding only Emoji, File and Name yields color, isPurchasedSticker and
      // isPurchasedStock all true, matching the constructor defaults.
      val __color : Boolean
      if (bundle.containsKey("Color")) {
        __color = bundle.getBoolean("Color")
      } else {
        __color = true
      }
      val __file : String?
      if (bundle.containsKey("File")) {
        __file = bundle.getString("File")
        // File must be both present and non-null, because the property is a non-null String.
        if (__file == null) {
          throw IllegalArgumentException("Argument \"File\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"File\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("Name")) {
        __name = bundle.getString("Name")
      } else {
        throw IllegalArgumentException("Required argument \"Name\" is missing and does not have an android:defaultValue")
      }
      val __isPurchasedSticker : Boolean
      if (bundle.containsKey("isPurchasedSticker")) {
        __isPurchasedSticker = bundle.getBoolean("isPurchasedSticker")
      } else {
        __isPurchasedSticker = true
      }
      val __isPurchasedStock : Boolean
      if (bundle.containsKey("isPurchasedStock")) {
        __isPurchasedStock = bundle.getBoolean("isPurchasedStock")
      } else {
        __isPurchasedStock = true
      }
      // Arguments are passed positionally in constructor order (emoji, file, name, then the
      // flags), not in the order the keys were read.
      return OverlayFragmentArgs(__emoji, __file, __name, __color, __isPurchasedSticker,
          __isPurchasedStock)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OverlayFragmentArgs {
      val __emoji : String?
      if (savedStateHandle.contains("Emoji")) {
        __emoji = savedStateHandle["Emoji"]
      } else {
        throw IllegalArgumentException("Required argument \"Emoji\" is missing and does not have an android:defaultValue")
      }
      val __color : Boolean?
      if (savedStateHandle.contains("Color")) {
        __color = savedStateHandle["Color"]
        // Here a stored null flag throws while a missing key falls back to true; fromBundle never
        // meets this case because getBoolean does not return null.
        if (__color == null) {
          throw IllegalArgumentException("Argument \"Color\" of type boolean does not support null values")
        }
      } else {
        __color = true
      }
      val __file : String?
      if (savedStateHandle.contains("File")) {
        __file = savedStateHandle["File"]
        if (__file == null) {
          throw IllegalArgumentException("Argument \"File\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"File\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("Name")) {
        __name = savedStateHandle["Name"]
      } else {
        throw IllegalArgumentException("Required argument \"Name\" is missing and does not have an android:defaultValue")
      }
      val __isPurchasedSticker : Boolean?
      if (savedStateHandle.contains("isPurchasedSticker")) {
        __isPurchasedSticker = savedStateHandle["isPurchasedSticker"]
        if (__isPurchasedSticker == null) {
          throw IllegalArgumentException("Argument \"isPurchasedSticker\" of type boolean does not support null values")
        }
      } else {
        __isPurchasedSticker = true
      }
      val __isPurchasedStock : Boolean?
      if (savedStateHandle.contains("isPurchasedStock")) {
        __isPurchasedStock = savedStateHandle["isPurchasedStock"]
        if (__isPurchasedStock == null) {
          throw IllegalArgumentException("Argument \"isPurchasedStock\" of type boolean does not support null values")
        }
      } else {
        __isPurchasedStock = true
      }
      return OverlayFragmentArgs(__emoji, __file, __name, __color, __isPurchasedSticker,
          __isPurchasedStock)
    }
  }
}
