/*
 * Holds the single required shouldSaveAs flag for the saving dialog. It converts the flag to and
 * from a Bundle or a SavedStateHandle, using shouldSaveAs as the key both ways.
 */
package com.lorromex.app.editing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConfirmSavingDialogFragmentArgs(
  val shouldSaveAs: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldSaveAs", this.shouldSaveAs)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldSaveAs", this.shouldSaveAs)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmSavingDialogFragmentArgs {
      // Sets the class loader before reading, so any Parcelable values in the bundle resolve with
      // this app's classes.
      bundle.classLoader = ConfirmSavingDialogFragmentArgs::class.java.classLoader
      val __shouldSaveAs : Boolean
      // There is no default value. A bundle without the key throws, instead of quietly yielding
      // false as getBoolean would.
      if (bundle.containsKey("shouldSaveAs")) {
        __shouldSaveAs = bundle.getBoolean("shouldSaveAs")
      } else {
        throw IllegalArgumentException("Required argument \"shouldSaveAs\" is missing and does not have an android:defaultValue")
      }
      return ConfirmSavingDialogFragmentArgs(__shouldSaveAs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConfirmSavingDialogFragmentArgs {
      val __shouldSaveAs : Boolean?
      if (savedStateHandle.contains("shouldSaveAs")) {
        __shouldSaveAs = savedStateHandle["shouldSaveAs"]
        // The key can be present and still hold null, so both a missing key and a null value are
        // rejected.
        if (__shouldSaveAs == null) {
          throw IllegalArgumentException("Argument \"shouldSaveAs\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldSaveAs\" is missing and does not have an android:defaultValue")
      }
      return ConfirmSavingDialogFragmentArgs(__shouldSaveAs)
    }
  }
}
