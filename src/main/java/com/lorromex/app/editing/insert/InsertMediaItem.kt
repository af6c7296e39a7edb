package com.lorromex.app.editing.insert

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A clip or photo to insert: its uri, whether it comes from the stock library, and the stock id it
 * was downloaded under (null for the phone's own media).
 */
data class InsertMediaItem(
    val uri: Uri,
    val isStock: Boolean,
    val stockId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags); dest.writeInt(if (isStock) 1 else 0); dest.writeString(stockId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InsertMediaItem> {
            override fun createFromParcel(p: Parcel) = InsertMediaItem(
                p.readParcelable(Uri::class.java.classLoader)!!, p.readInt() == 1, p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<InsertMediaItem>(size)
        }
    }
}
