/*
 * Carries the single required importResult navigation argument for the import details sheet. It
 * converts this argument to and from a Bundle or a SavedStateHandle under the key "importResult".
 * Each direction checks at run time whether ImportResult is Parcelable or Serializable and stores
 * it as that type, throwing UnsupportedOperationException if it is neither. Reading the argument
 * back requires the key to be present and non-null, otherwise IllegalArgumentException is thrown.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.data.model.ImportResult
import java.io.Serializable

data class ImportDetailsBottomSheetFragmentArgs(
    val importResult: ImportResult
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ImportResult::class.java)) {
            result.putParcelable("importResult", this.importResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportResult::class.java)) {
            result.putSerializable("importResult", this.importResult as Serializable)
        } else {
            throw UnsupportedOperationException(ImportResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same as toBundle but for a SavedStateHandle, using the same key and the same type checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ImportResult::class.java)) {
            result.set("importResult", this.importResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportResult::class.java)) {
            result.set("importResult", this.importResult as Serializable)
        } else {
            throw UnsupportedOperationException(ImportResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportDetailsBottomSheetFragmentArgs {
            // Sets the class loader so the stored ImportResult can be read back with this app's
            // classes.
            bundle.classLoader = ImportDetailsBottomSheetFragmentArgs::class.java.classLoader
            val __importResult : ImportResult?
            if (bundle.containsKey("importResult")) {
                if (Parcelable::class.java.isAssignableFrom(ImportResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImportResult::class.java)) {
                    // The nullable cast lets a stored null through, so the check below can report
                    // it as IllegalArgumentException before the non-null constructor is reached.
                    __importResult = bundle.get("importResult") as ImportResult?
                } else {
                    throw UnsupportedOperationException(ImportResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__importResult == null) {
                    throw IllegalArgumentException("Argument \"importResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"importResult\" is missing and does not have an android:defaultValue")
            }
            return ImportDetailsBottomSheetFragmentArgs(__importResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ImportDetailsBottomSheetFragmentArgs {
            val __importResult : ImportResult?
            if (savedStateHandle.contains("importResult")) {
                if (Parcelable::class.java.isAssignableFrom(ImportResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImportResult::class.java)) {
                    // The typed get assigns the stored value directly as ImportResult, with no
                    // explicit cast as in fromBundle.
                    __importResult = savedStateHandle["importResult"]
                } else {
                    throw UnsupportedOperationException(ImportResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__importResult == null) {
                    throw IllegalArgumentException("Argument \"importResult\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"importResult\" is missing and does not have an android:defaultValue")
            }
            return ImportDetailsBottomSheetFragmentArgs(__importResult)
        }
    }
}
