/*
 * Reports download progress as a percent, a completed flag and an optional payload, and is
 * Parcelable so it can be passed between components. createFromParcel has to read the fields in
 * the same order that writeToParcel writes them, or the values come back shifted.
 */
package com.lorromex.app.data.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadProgress(
    val percent: Int,
    val isCompleted: Boolean,
    val payload: Any? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(percent)
        // The Boolean is written as an int, 1 or 0, and on reading any nonzero value counts as
        // true.
        parcel.writeInt(if (isCompleted) 1 else 0)
        // writeValue accepts only types Parcel can marshal, such as primitives, strings,
        // Parcelables and Serializables. Any other payload type throws at runtime.
        parcel.writeValue(payload)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks for
     * on a Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<DownloadProgress> {
        override fun createFromParcel(parcel: Parcel): DownloadProgress {
            return DownloadProgress(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readValue(DownloadProgress::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DownloadProgress?> {
            return arrayOfNulls(size)
        }
    }
}
