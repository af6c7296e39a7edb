/*
 * Holds the one required string argument, connectType, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "connectType". Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance built through
 * them carries a non-null value.
 */
package com.lorromex.app.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TransferRecordingFragmentArgs(
  val connectType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("connectType", this.connectType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("connectType", this.connectType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferRecordingFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(TransferRecordingFragmentArgs::class.java.classLoader)
      val __connectType : String?
      if (bundle.containsKey("connectType")) {
        __connectType = bundle.getString("connectType")
        if (__connectType == null) {
          throw IllegalArgumentException("Argument \"connectType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectType\" is missing and does not have an android:defaultValue")
      }
      return TransferRecordingFragmentArgs(__connectType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TransferRecordingFragmentArgs {
      val __connectType : String?
      if (savedStateHandle.contains("connectType")) {
        // A handle holding "connectType" = "wifi" yields args with connectType "wifi"; one holding
        // the key mapped to null throws.
        __connectType = savedStateHandle["connectType"]
        if (__connectType == null) {
          throw IllegalArgumentException("Argument \"connectType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectType\" is missing and does not have an android:defaultValue")
      }
      return TransferRecordingFragmentArgs(__connectType)
    }
  }
}
