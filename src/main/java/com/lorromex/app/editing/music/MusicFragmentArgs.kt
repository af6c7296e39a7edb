/*
 * Carries the one required Track argument for the music screen and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "track". The writers pick a storage form by checking
 * at runtime whether the Track class is Parcelable or Serializable. The readers need the key to be
 * present and its value to be non-null, and otherwise throw IllegalArgumentException, so a
 * MusicFragmentArgs never holds a null track.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.editing.music.model.Track
import java.io.Serializable

data class MusicFragmentArgs(val track: Track) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Track that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
      result.putParcelable("track", this.track as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
      result.putSerializable("track", this.track as Serializable)
    } else {
      // The test looks at the Track class, not the instance, so this either always throws or never
      // throws for a given build.
      throw UnsupportedOperationException(Track::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
      result.set("track", this.track as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
      result.set("track", this.track as Serializable)
    } else {
      throw UnsupportedOperationException(Track::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicFragmentArgs {
      // Bundles need a class loader that can see app classes to unparcel a Track, so the loader of
      // this class is set before anything is read.
      bundle.setClassLoader(MusicFragmentArgs::class.java.classLoader)
      val __track : Track?
      if (bundle.containsKey("track")) {
        if (Parcelable::class.java.isAssignableFrom(Track::class.java) ||
            Serializable::class.java.isAssignableFrom(Track::class.java)) {
          // get returns whichever form was stored. The cast to Track? lets a stored null reach the
          // null check below rather than fail inside the cast.
          __track = bundle.get("track") as Track?
        } else {
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__track == null) {
          throw IllegalArgumentException("Argument \"track\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null are reported as two separate errors.
        throw IllegalArgumentException("Required argument \"track\" is missing and does not have an android:defaultValue")
      }
      return MusicFragmentArgs(__track)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MusicFragmentArgs {
      val __track : Track?
      if (savedStateHandle.contains("track")) {
        if (Parcelable::class.java.isAssignableFrom(Track::class.java) ||
            Serializable::class.java.isAssignableFrom(Track::class.java)) {
          // A SavedStateHandle keeps the object as it was set, so no class loader step is needed,
          // unlike fromBundle.
          __track = savedStateHandle.get<Track?>("track")
        } else {
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__track == null) {
          throw IllegalArgumentException("Argument \"track\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"track\" is missing and does not have an android:defaultValue")
      }
      return MusicFragmentArgs(__track)
    }
  }
}
