/*
 * Holds a Drive video's metadata, built from the Drive API file model by fromModel and turned into
 * a local Video by toVideo. It is Parcelable so it can pass between Android components.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable field is preceded by an int flag of 1 or 0.
 */
package com.lorromex.app.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.model.Video
import java.io.File

data class DriveFile(
    val id: String,
    val name: String,
    val thumbnailLink: String,
    val modifiedTime: Long?,
    val durationMillis: Long,
    val resolution: String,
    val size: Long,
    var downloadProgress: DownloadProgress? = null
) : Parcelable {

    /**
     * The URI is a file URI for fileManager.videoDirectory joined with the Drive name, not the id,
     * so the local file is found by name alone.
     */
    fun toVideo(fileManager: FileManager): Video {
        return Video(
            uri = Uri.fromFile(File(fileManager.videoDirectory, name)).toString(),
            filename = name,
            durationMs = durationMillis,
            resolution = resolution
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriveFile> = Creator()

        /**
         * Missing fields get defaults: no thumbnail gives "", and no video metadata gives duration
         * 0 and resolution "0x0". For example, width 1920 and height 1080 give "1920x1080".
         */
        fun fromModel(file: com.google.api.services.drive.model.File): DriveFile {
            return DriveFile(
                id = file.id,
                name = file.name,
                thumbnailLink = file.thumbnailLink ?: "",
                modifiedTime = file.modifiedTime?.value,
                durationMillis = file.videoMediaMetadata?.durationMillis ?: 0,
                resolution = "${file.videoMediaMetadata?.width ?: 0}x${file.videoMediaMetadata?.height ?: 0}",
                size = file.getSize(),
            )
        }
    }

    class Creator : Parcelable.Creator<DriveFile> {
        override fun createFromParcel(parcel: Parcel): DriveFile {
            // Reads fields in exactly the order writeToParcel writes them; a flag int of 0 means
            // the nullable field that follows was null and nothing else was written for it.
            return DriveFile(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                thumbnailLink = parcel.readString()!!,
                modifiedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                durationMillis = parcel.readLong(),
                resolution = parcel.readString()!!,
                size = parcel.readLong(),
                downloadProgress = if (parcel.readInt() == 0) null else DownloadProgress.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<DriveFile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(thumbnailLink)
        // Writes 1 then the long, or 0 alone, so the reader knows whether a long follows.
        modifiedTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        dest.writeLong(durationMillis)
        dest.writeString(resolution)
        dest.writeLong(size)

        downloadProgress?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
