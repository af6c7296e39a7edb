/*
 * Converts the dialog's navigation arguments, an integer request code and an UpSellType, to and
 * from a Bundle or a SavedStateHandle under the keys "requestCode" and "upsellType". Both writers
 * store the type as Parcelable or Serializable, depending on which interface UpSellType
 * implements. They throw UnsupportedOperationException if it implements neither. Both readers
 * require both keys and reject a missing key or a null upsell type with IllegalArgumentException.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class InAppPurchaseDialogFragmentArgs(
  val requestCode: Int,
  val upsellType: UpSellType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("requestCode", this.requestCode)
    // The interface check runs on the class rather than the value, so every call takes the same
    // branch; Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java)) {
      result.putParcelable("upsellType", this.upsellType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
      result.putSerializable("upsellType", this.upsellType as Serializable)
    } else {
      throw UnsupportedOperationException(UpSellType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestCode", this.requestCode)
    if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java)) {
      result.set("upsellType", this.upsellType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
      result.set("upsellType", this.upsellType as Serializable)
    } else {
      throw UnsupportedOperationException(UpSellType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InAppPurchaseDialogFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal Parcelable or Serializable values whose
      // classes belong to this app.
      bundle.classLoader = InAppPurchaseDialogFragmentArgs::class.java.classLoader
      val __requestCode : Int
      if (bundle.containsKey("requestCode")) {
        // getInt alone would return 0 for a missing key, so containsKey is checked first to turn
        // absence into an error.
        __requestCode = bundle.getInt("requestCode")
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      val __upsellType : UpSellType?
      if (bundle.containsKey("upsellType")) {
        if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java) || Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException, not with
          // the IllegalArgumentException below.
          __upsellType = bundle.get("upsellType") as UpSellType?
        } else {
          throw UnsupportedOperationException(UpSellType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__upsellType == null) {
          throw IllegalArgumentException("Argument \"upsellType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"upsellType\" is missing and does not have an android:defaultValue")
      }
      return InAppPurchaseDialogFragmentArgs(__requestCode, __upsellType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InAppPurchaseDialogFragmentArgs {
      // Nullable because indexing a SavedStateHandle returns null both for an absent key and for a
      // stored null; the contains check tells the two apart.
      val __requestCode : Int?
      if (savedStateHandle.contains("requestCode")) {
        __requestCode = savedStateHandle["requestCode"]
        if (__requestCode == null) {
          throw IllegalArgumentException("Argument \"requestCode\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      val __upsellType : UpSellType?
      if (savedStateHandle.contains("upsellType")) {
        if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java) || Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
          __upsellType = savedStateHandle["upsellType"]
          if (__upsellType == null) {
            throw IllegalArgumentException("Argument \"upsellType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(UpSellType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"upsellType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every path that left one null has
      // already thrown.
      return InAppPurchaseDialogFragmentArgs(__requestCode, __upsellType)
    }
  }
}
