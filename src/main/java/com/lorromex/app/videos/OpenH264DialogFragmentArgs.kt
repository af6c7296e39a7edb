/*
 * Holds the single required errorType string for OpenH264DialogFragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "errorType". Both factory methods throw
 * IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always has a non-null errorType.
 */
package com.lorromex.app.videos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OpenH264DialogFragmentArgs(val errorType: String) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("errorType", this.errorType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorType", this.errorType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpenH264DialogFragmentArgs {
      // The class loader is set before any value is read, so unparcelling uses this class's
      // loader.
      bundle.classLoader = OpenH264DialogFragmentArgs::class.java.classLoader
      val __errorType : String?
      if (bundle.containsKey("errorType")) {
        __errorType = bundle.getString("errorType")
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      return OpenH264DialogFragmentArgs(__errorType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OpenH264DialogFragmentArgs {
      val __errorType : String?
      if (savedStateHandle.contains("errorType")) {
        // The handle lookup is untyped, so the null check below is what enforces the non-null
        // contract.
        __errorType = savedStateHandle["errorType"]
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      return OpenH264DialogFragmentArgs(__errorType)
    }
  }
}
