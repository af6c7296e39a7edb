/*
 * Holds the delete dialog's navigation arguments: a required integer flag and optional arrays of
 * video ids and drive files. It converts them to and from a Bundle or a SavedStateHandle using the
 * same three keys, so values written by toBundle or toSavedStateHandle read back through the
 * matching factory.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.lorromex.app.data.model.DriveFile

/**
 * Because it is a data class with array fields, equality compares the arrays by reference, not by
 * their contents.
 */
data class DeleteRecordingDialogFragmentArgs(
  val flag: Int,
  val videoIds: LongArray? = null,
  val driveFiles: Array<DriveFile>? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("flag", this.flag)
    result.putLongArray("videoIds", this.videoIds)
    result.putParcelableArray("driveFiles", this.driveFiles)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flag", this.flag)
    result.set("videoIds", this.videoIds)
    result.set("driveFiles", this.driveFiles)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteRecordingDialogFragmentArgs {
      // Sets the class loader so that the parcelable DriveFile elements can be unmarshalled.
      bundle.classLoader = DeleteRecordingDialogFragmentArgs::class.java.classLoader
      val __flag : Int
      if (bundle.containsKey("flag")) {
        __flag = bundle.getInt("flag")
      } else {
        // The flag has no default, so a bundle without it throws.
        throw IllegalArgumentException("Required argument \"flag\" is missing and does not have an android:defaultValue")
      }
      val __videoIds : LongArray?
      if (bundle.containsKey("videoIds")) {
        // A key that is present but holds null gives null, the same as an absent key.
        __videoIds = bundle.getLongArray("videoIds")
      } else {
        __videoIds = null
      }
      val __driveFiles : Array<DriveFile>?
      if (bundle.containsKey("driveFiles")) {
        // Each element is cast to DriveFile, and any other Parcelable throws ClassCastException.
        __driveFiles = bundle.getParcelableArray("driveFiles")?.map { it as DriveFile }?.toTypedArray()
      } else {
        __driveFiles = null
      }
      return DeleteRecordingDialogFragmentArgs(__flag, __videoIds, __driveFiles)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeleteRecordingDialogFragmentArgs {
      val __flag : Int?
      if (savedStateHandle.contains("flag")) {
        __flag = savedStateHandle["flag"]
        // The key may be present but hold null, which an Int cannot accept.
        if (__flag == null) {
          throw IllegalArgumentException("Argument \"flag\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flag\" is missing and does not have an android:defaultValue")
      }
      val __videoIds : LongArray?
      if (savedStateHandle.contains("videoIds")) {
        __videoIds = savedStateHandle["videoIds"]
      } else {
        __videoIds = null
      }
      val __driveFiles : Array<DriveFile>?
      if (savedStateHandle.contains("driveFiles")) {
        // Read as a Parcelable array and then cast element by element, as in fromBundle.
        __driveFiles = savedStateHandle.get<Array<Parcelable>>("driveFiles")?.map { it as DriveFile }?.toTypedArray()
      } else {
        __driveFiles = null
      }
      return DeleteRecordingDialogFragmentArgs(__flag, __videoIds, __driveFiles)
    }
  }
}
