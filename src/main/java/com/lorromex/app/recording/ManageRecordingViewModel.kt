/*
 * Derives the manage screen's message, delete label and delete-enabled state from each video's
 * uploaded flag, using singular strings when every video is uploaded and count-formatted strings
 * otherwise.
 */
package com.lorromex.app.recording

import android.content.Context

import com.lorromex.app.R
import com.lorromex.app.model.Video
import com.lorromex.app.ui.base.BaseViewModel

import javax.inject.Inject

class ManageRecordingViewModel @Inject constructor(private val context: Context) : BaseViewModel() {

    fun getMessage(videos: List<Video>?): String {
        return when {
            // A null list yields an empty string; getDeleteText follows the same rule.
            videos == null -> {
                ""
            }
            // all() is true for an empty list, so an empty list gets the "one" string. For three
            // videos with two uploaded, the else branch formats the count 2.
            areAllVideosBackedUp(videos) -> {
                context.getString(R.string.managing_your_recordings_content_one)
            }
            else -> {
                val count = getBackedUpVideosCount(videos)
                context.getString(R.string.managing_your_recordings_content_other, count)
            }
        }
    }

    fun getDeleteText(videos: List<Video>?): String {
        return when {
            videos == null -> {
                ""
            }
            areAllVideosBackedUp(videos) -> {
                context.resources.getString(R.string.delete_confirmation_one)
            }
            else -> {
                val count = getBackedUpVideosCount(videos)
                context.getString(R.string.delete_confirmation_other, count)
            }
        }
    }

    fun canDelete(videos: List<Video>?): Boolean {
        // Requires at least one uploaded video, so an empty list gives false even though its
        // message uses the "one" string.
        return videos != null && getBackedUpVideosCount(videos) > 0
    }

    private fun getBackedUpVideosCount(videos: List<Video>): Int {
        return videos.count {
            it.uploaded
        }
    }

    private fun areAllVideosBackedUp(videos: List<Video>): Boolean {
        return videos.all { video ->
            video.uploaded
        }
    }
}
