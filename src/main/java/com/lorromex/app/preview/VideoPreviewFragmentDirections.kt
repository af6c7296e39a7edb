/*
 * Builds the navigation directions that lead away from the video preview screen, each pairing a
 * fixed destination action id with the arguments it needs. Callers go through the companion
 * factories, which wrap the argument in a private data class whose arguments getter packs it into
 * a fresh Bundle each time it is read. The cancel action takes no argument and uses
 * ActionOnlyNavDirections instead.
 */
package com.lorromex.app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.model.Video
import com.lorromex.app.util.RateEntry
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, so no instance
 * of this outer class is ever made.
 */
class VideoPreviewFragmentDirections private constructor() {
    private data class VideoListAction(
        val rateEntry: RateEntry = RateEntry.None
    ) : NavDirections {
        override val actionId: Int = R.id.videoListAction

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored with putParcelable; if RateEntry implements neither, the Bundle comes
                // back without a rateEntry key.
                if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    result.putParcelable("rateEntry", this.rateEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    result.putSerializable("rateEntry", this.rateEntry as Serializable)
                }
                return result
            }
    }

    private data class DeletePreviewDialogAction(
        val video: Video
    ) : NavDirections {
        override val actionId: Int = R.id.deletePreviewDialogAction

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
                    result.putParcelable("video", this.video as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    result.putSerializable("video", this.video as Serializable)
                } else {
                    // Unlike the rateEntry actions, a Video that fits neither Bundle form fails
                    // here, when arguments is read, rather than when the action is built.
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class VideoPagerAction(
        val rateEntry: RateEntry = RateEntry.None
    ) : NavDirections {
        override val actionId: Int = R.id.videoPagerAction

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    result.putParcelable("rateEntry", this.rateEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    result.putSerializable("rateEntry", this.rateEntry as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * Both rateEntry factories fall back to RateEntry.None when the caller gives no value.
         */
        fun videoListAction(rateEntry: RateEntry = RateEntry.None
    ): NavDirections = VideoListAction(rateEntry)

        fun deletePreviewDialogAction(video: Video): NavDirections = DeletePreviewDialogAction(video)

        fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)

        fun videoPagerAction(rateEntry: RateEntry = RateEntry.None
    ): NavDirections = VideoPagerAction(rateEntry)
    }
}
