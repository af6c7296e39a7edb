/*
 * Reports which imported video URIs were rejected, split into duplicates and unsupported ones, and
 * is Parcelable so it can cross component boundaries. Each list is written as its size followed by
 * its Uris. createFromParcel reads them back in that same order.
 */
package com.lorromex.app.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImportResult(
    val duplicateVideos: List<Uri>,
    val unsupportedVideos: List<Uri>
) : Parcelable {

    /**
     * True only when nothing was rejected, which includes an import with no inputs.
     */
    val isSucceed: Boolean
        get() = duplicateVideos.isEmpty() && unsupportedVideos.isEmpty()

    /**
     * Counts rejected videos only, e.g. 2 duplicates plus 1 unsupported gives 3.
     */
    val count: Int
        get() = duplicateVideos.size + unsupportedVideos.size

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(duplicateVideos.size)
        duplicateVideos.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(unsupportedVideos.size)
        unsupportedVideos.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImportResult> {
        override fun createFromParcel(parcel: Parcel): ImportResult {
            val size1 = parcel.readInt()
            val duplicateVideos = List(size1) {
                parcel.readParcelable<Uri>(ImportResult::class.java.classLoader)!!
            }
            val size2 = parcel.readInt()
            val unsupportedVideos = List(size2) {
                parcel.readParcelable<Uri>(ImportResult::class.java.classLoader)!!
            }
            return ImportResult(duplicateVideos, unsupportedVideos)
        }

        override fun newArray(size: Int): Array<ImportResult?> {
            return arrayOfNulls(size)
        }
    }
}
