/*
 * Carries one required array of InsertMediaItem to the insert-videos screen, writing it under the
 * key "items" into a Bundle or a SavedStateHandle and reading it back the same way. Each reader
 * matches one writer, and both readers throw IllegalArgumentException when the key is absent or
 * holds null, so callers must always supply the array.
 */
package com.lorromex.app.editing.insert

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InsertVideosFragmentArgs(
    val items: Array<InsertMediaItem>,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("items", this.items)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("items", this.items)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsertVideosFragmentArgs {
            // The class loader is set first so the parcelable array can be rebuilt as this app's
            // InsertMediaItem instances.
            bundle.setClassLoader(InsertVideosFragmentArgs::class.java.classLoader)
            val __items : Array<InsertMediaItem>?
            if (bundle.containsKey("items")) {
                val __array = bundle.getParcelableArray("items")
                // getParcelableArray yields Parcelable elements, so each one is cast; an element
                // of another type throws ClassCastException instead of IllegalArgumentException.
                __items = if (__array != null) { __array.map { it as InsertMediaItem }.toTypedArray() } else { null }
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return InsertVideosFragmentArgs(__items)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsertVideosFragmentArgs {
            val __items : Array<InsertMediaItem>?
            if (savedStateHandle.contains("items")) {
                __items = savedStateHandle.get<Array<Parcelable>>("items")?.map { it as InsertMediaItem }?.toTypedArray()
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return InsertVideosFragmentArgs(__items)
        }
    }
}
