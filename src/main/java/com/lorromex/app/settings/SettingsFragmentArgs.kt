/*
 * Navigation arguments for the settings screen, carrying one nullable connectType. They are
 * converted to and from a Bundle or a SavedStateHandle under the key "connectType".
 */
package com.lorromex.app.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val connectType: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // A null value still writes the key, so fromBundle accepts the result.
    __result.putString("connectType", this.connectType)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("connectType", this.connectType)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
      val __connectType : String?
      if (bundle.containsKey("connectType")) {
        __connectType = bundle.getString("connectType")
      } else {
        // Only a missing key throws. A key that is present with a null value yields null
        // connectType.
        throw IllegalArgumentException("Required argument \"connectType\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__connectType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      val __connectType : String?
      if (savedStateHandle.contains("connectType")) {
        __connectType = savedStateHandle["connectType"]
      } else {
        throw IllegalArgumentException("Required argument \"connectType\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__connectType)
    }
  }
}
