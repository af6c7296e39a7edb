/*
 * Carries three navigation arguments, Category, TrackName and EditMusic, and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. Category and TrackName are
 * required keys, though their values may be null. EditMusic is optional and defaults to false.
 * Both from-methods throw IllegalArgumentException when a required key is absent, so callers must
 * put both keys even when the value is null.
 */
package com.lorromex.app.editing

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class VideoEditFragmentArgs(
    val Category: String?,
    val TrackName: String?,
    val EditMusic: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("EditMusic", this.EditMusic)
        result.putString("Category", this.Category)
        result.putString("TrackName", this.TrackName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("EditMusic", this.EditMusic)
        result.set("Category", this.Category)
        result.set("TrackName", this.TrackName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoEditFragmentArgs {
            // Points unparceling at this class's loader before any value is read.
            bundle.classLoader = VideoEditFragmentArgs::class.java.classLoader
            val __editMusic : Boolean
            // A missing EditMusic key falls back to false, matching the constructor default.
            if (bundle.containsKey("EditMusic")) {
                __editMusic = bundle.getBoolean("EditMusic")
            } else {
                __editMusic = false
            }
            val __Category : String?
            if (bundle.containsKey("Category")) {
                __Category = bundle.getString("Category")
            } else {
                throw IllegalArgumentException("Required argument \"Category\" is missing and does not have an android:defaultValue")
            }
            val __TrackName : String?
            if (bundle.containsKey("TrackName")) {
                __TrackName = bundle.getString("TrackName")
            } else {
                throw IllegalArgumentException("Required argument \"TrackName\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in constructor order, which differs from the order
            // they were read.
            return VideoEditFragmentArgs(__Category, __TrackName, __editMusic)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VideoEditFragmentArgs {
            val __Category : String?
            val __editMusic : Boolean
            if (savedStateHandle.contains("EditMusic")) {
                // Unlike the Bundle path, a present key that holds null throws here, because
                // EditMusic cannot be null.
                __editMusic = savedStateHandle["EditMusic"]
                        ?: throw IllegalArgumentException("Argument \"EditMusic\" of type boolean does not support null values")
            } else {
                __editMusic = false
            }
            if (savedStateHandle.contains("Category")) {
                __Category = savedStateHandle["Category"]
            } else {
                throw IllegalArgumentException("Required argument \"Category\" is missing and does not have an android:defaultValue")
            }
            val __TrackName : String?
            if (savedStateHandle.contains("TrackName")) {
                __TrackName = savedStateHandle["TrackName"]
            } else {
                throw IllegalArgumentException("Required argument \"TrackName\" is missing and does not have an android:defaultValue")
            }
            return VideoEditFragmentArgs(__Category, __TrackName, __editMusic)
        }
    }
}
