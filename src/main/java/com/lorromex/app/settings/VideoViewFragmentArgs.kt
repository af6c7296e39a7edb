/*
 * Holds the one required string argument, uri, for the video screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "uri". Both read paths reject a missing key or a null
 * value with IllegalArgumentException, so every built instance has a non-null uri.
 */
package com.lorromex.app.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoViewFragmentArgs(
  val uri: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uri", this.uri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uri", this.uri)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoViewFragmentArgs {
      // The class loader is set before any read so that values unparcelled from this bundle can
      // resolve app classes.
      bundle.setClassLoader(VideoViewFragmentArgs::class.java.classLoader)
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return VideoViewFragmentArgs(__uri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoViewFragmentArgs {
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        // The key can be present but mapped to null, which is why presence and nullness are
        // checked separately.
        __uri = savedStateHandle["uri"]
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return VideoViewFragmentArgs(__uri)
    }
  }
}
