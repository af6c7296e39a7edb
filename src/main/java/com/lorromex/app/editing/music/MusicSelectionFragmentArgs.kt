/*
 * Carries the required categoryName string for the music selection screen and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "categoryName". The readers reject a missing
 * key or a null value with IllegalArgumentException. As a result, every instance holds a non-null
 * name, and toBundle followed by fromBundle returns an equal value.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MusicSelectionFragmentArgs(val categoryName: String) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("categoryName", this.categoryName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryName", this.categoryName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicSelectionFragmentArgs {
      // The class loader is set for consistency with other argument bundles, though a String needs
      // no app class loader to be read.
      bundle.setClassLoader(MusicSelectionFragmentArgs::class.java.classLoader)
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        // getString returns null when the key holds a non-String value as well as when it holds an
        // explicit null, so both cases end in the exception below.
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      return MusicSelectionFragmentArgs(__categoryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MusicSelectionFragmentArgs {
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        // The indexed read is typed by the declared String? variable, so a stored non-String value
        // fails with a cast error rather than with the null check.
        __categoryName = savedStateHandle["categoryName"]
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      return MusicSelectionFragmentArgs(__categoryName)
    }
  }
}
