/*
 * Models a music track that is either read from JSON by Gson field names or imported from a local
 * content URI, and passes it between Android components as a Parcelable. Parcel writing and
 * reading mirror each other field by field, so the two must change together. The companion
 * factories build imported tracks and name them from the MP3 title tag, or from the URI's file
 * name when the tag can't be read.
 */
package com.lorromex.app.editing.music.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.example.tika_parser.parser.mp3.Mp3Parser
import com.google.gson.annotations.SerializedName
import com.lorromex.app.editing.music.model.MusicState.DOWNLOAD_COMPLETE
import com.lorromex.app.editing.music.model.MusicState.PLAYING
import java.io.InputStream
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.ParseContext
import org.xml.sax.helpers.DefaultHandler

/**
 * @property name name of track
 * @property lenMS: string estimated time of track
 * @property url url
 * @property percent percent download file from server to local
 * @property downloadState state of track, detail in MusicState
 */
data class Track(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("lenMS")
    var lenMS: String? = null,
    @SerializedName("url")
    var url: String? = null,
    var percent: Int? = null,
    var downloadState: MusicState? = DOWNLOAD_COMPLETE,
    var isRecentOrYourMusic: Boolean = false,
    var localUri: Uri? = null,
    var categoryName: String? = null
) : Parcelable {

    // Parcelable by hand in place of @Parcelize: the constructor properties, in order.
    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order. percent goes through writeValue so a null survives,
     * downloadState is written as its enum name, and the Boolean is written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name); dest.writeString(lenMS); dest.writeString(url); dest.writeValue(percent)
        dest.writeString(downloadState?.name); dest.writeInt(if (isRecentOrYourMusic) 1 else 0)
        dest.writeParcelable(localUri, flags); dest.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Track> {
            // Reads the fields in the same order they were written; a null state name stays null,
            // and any other string must match a MusicState constant or valueOf throws.
            override fun createFromParcel(p: Parcel) = Track(
                p.readString(), p.readString(), p.readString(), p.readValue(null) as Int?,
                p.readString()?.let { MusicState.valueOf(it) }, p.readInt() == 1,
                p.readParcelable(Uri::class.java.classLoader), p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Track>(size)
        }

        /**
         * Builds an imported track with url "import", percent 0, state PLAYING, the flag set to
         * true and categoryName null, named from the file's metadata.
         */
        fun createRecentTrack(context: Context, uri: Uri): Track {
            return Track(
                getNameMp3(context, uri).toString(),
                null,
                "import",
                0,
                PLAYING,
                true,
                uri
            )
        }

        /**
         * Produces the same field values as createRecentTrack.
         */
        fun createYourMusicTrack(context: Context, uri: Uri): Track {
            return Track(
                getNameMp3(context, uri).toString(),
                null,
                "import",
                0,
                PLAYING,
                true,
                uri
            )
        }

        /**
         * Returns the MP3 title tag. Any failure, such as a stream that can't be opened or parsed,
         * falls back to the URI's last segment, so "song.mp3" gives "song".
         */
        fun getNameMp3(context: Context, uri: Uri): String {
            val inputstream: InputStream?
            return try {
                // A null stream reaches the !! in finally, which throws, so it also ends with the
                // fallback name.
                inputstream = context.contentResolver.openInputStream(uri)
                val handler = DefaultHandler()
                val metadata = Metadata()
                val parser = Mp3Parser()
                val parseCtx = ParseContext()
                try {
                    parser.parse(inputstream, handler, metadata, parseCtx)
                } finally {
                    // The stream is closed whether or not parsing succeeds.
                    inputstream!!.close()
                }

                // List all metadata
                val metaDataNames: Array<String> = metadata.names()

                // Prints each metadata name and value to standard output.
                for (name in metaDataNames) {
                    println(name + ": " + metadata.get(name))
                }
                // A missing title throws here and falls back to the file name
                val title: String = metadata.get("title")
                title
            } catch (e: Exception) {
                e.printStackTrace()
                // Every ".mp3" is removed, not only a trailing one; a null last segment gives the
                // text "null".
                uri.lastPathSegment.toString().replace(".mp3", "")
            }
        }
    }
}
