/*
 * Carries a recording's chosen settings between Android components as a Parcelable. writeToParcel
 * and the parcel constructor form a pair that must keep the same field order, because a Parcel is
 * read back purely by position. Enums travel as their names and booleans as 1 or 0.
 */
package com.lorromex.app.recording

import android.os.Parcel
import android.os.Parcelable

import com.github.kimhuy95.cropperview.CropRect

data class RecordingPreference(
    var enableCountdown: Boolean,
    var useCamera: Boolean,
    var method: RecordingMethod,
    var audioSource: AudioSource,
    var computerAudio: AudioSource? = null,
    var maxTimeSeconds: Long = 0,
    var rect: CropRect? = null,
    var cameraFacing: Int = -1
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A name that matches no enum
     * constant makes valueOf throw, and a null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        enableCountdown = parcel.readInt() != 0,
        useCamera = parcel.readInt() != 0,
        method = RecordingMethod.valueOf(parcel.readString()!!),
        audioSource = AudioSource.valueOf(parcel.readString()!!),
        computerAudio = if (parcel.readInt() == 0) null else AudioSource.valueOf(parcel.readString()!!),
        maxTimeSeconds = parcel.readLong(),
        rect = parcel.readParcelable(RecordingPreference::class.java.classLoader),
        cameraFacing = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableCountdown) 1 else 0)
        parcel.writeInt(if (useCamera) 1 else 0)
        parcel.writeString(method.name)
        parcel.writeString(audioSource.name)
        // A 0/1 flag precedes the optional computer audio, so the reader knows whether a name
        // string follows.
        if (computerAudio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(computerAudio!!.name)
        }
        parcel.writeLong(maxTimeSeconds)
        parcel.writeParcelable(rect, flags)
        parcel.writeInt(cameraFacing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingPreference> {
        override fun createFromParcel(parcel: Parcel): RecordingPreference {
            return RecordingPreference(parcel)
        }

        override fun newArray(size: Int): Array<RecordingPreference?> {
            return arrayOfNulls(size)
        }
    }
}
