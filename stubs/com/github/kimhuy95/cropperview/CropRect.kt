// Stand-in for cropperview's CropRect (com.github.kimhuy95, not served by any registry): a crop area
// in pixels, its top-left corner and size; Parcelable, as RecordingPreference writes it to a Parcel.
package com.github.kimhuy95.cropperview

import android.os.Parcel
import android.os.Parcelable

data class CropRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropRect> {
            override fun createFromParcel(source: Parcel) =
                CropRect(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<CropRect>(size)
        }
    }
}
