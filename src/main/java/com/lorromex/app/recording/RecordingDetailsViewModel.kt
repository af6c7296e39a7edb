/*
 * Turns a Video and its SyncStatus into HTML-styled text and View visibility values for data
 * binding. Each text method returns null for a null video. Three visibility methods split the
 * states: uploaded shows the available view; not uploaded while WaitForNetwork shows the waiting
 * view; other non-uploaded cases show the not-available view.
 */
package com.lorromex.app.recording

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.view.View
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.model.Video
import com.lorromex.app.sync.SyncStatus
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DateTimeFormatter
import javax.inject.Inject

class RecordingDetailsViewModel @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager
) : BaseViewModel() {

    fun getCreatedDate(video: Video?): Spanned? {
        if (video != null) {
            // One timestamp fills two placeholders, a month-day part and a year-time part.
            val res = video.lastModified(context)
            val text = String.format(
                context.getString(R.string.created_at),
                DateTimeFormatter.format("MMMM dd", res),
                DateTimeFormatter.format("yyyy, hh:mm a", res)
            )

            // The formatted text is parsed as HTML, so markup in the string resource becomes
            // styling.
            return Html.fromHtml(text)
        }

        return null
    }

    fun getVideoDetails(video: Video?): Spanned? {
        if (video != null) {
            val length = DateTimeFormatter.formatDuration(video.durationMs)
            val uri = Uri.parse(video.uri)
            val raw = fileManager.getVideoSize(uri)

            val text = String.format(
                context.getString(R.string.video_details_content),
                (raw / 1024f / 1024f),
                video.resolution,
                length
            )

            return Html.fromHtml(text)
        }

        return null
    }

    fun getNotAvailableViewVisibility(video: Video?, syncStatus: SyncStatus?): Int {
        // A null status counts as not available only when the video is not uploaded. An uploaded
        // video falls through to GONE.
        if (video == null || (syncStatus == null && !video.uploaded)) {
            return View.VISIBLE
        }

        // WaitForNetwork is excluded because the waiting view covers that state.
        if (!video.uploaded && syncStatus != SyncStatus.WaitForNetwork) {
            return View.VISIBLE
        }

        return View.GONE
    }

    fun getAvailableViewVisibility(video: Video?): Int {
        return video?.let {
            if (it.uploaded) View.VISIBLE else View.GONE
        } ?: View.GONE
    }

    fun getWaitToTransferViewVisibility(video: Video?, syncStatus: SyncStatus?): Int {
        if (video == null || syncStatus == null) {
            return View.GONE
        }

        // This is the only case that shows the waiting view.
        if (!video.uploaded && syncStatus == SyncStatus.WaitForNetwork) {
            return View.VISIBLE
        }

        return View.GONE
    }

    fun getPublishedAt(video: Video?): Spanned? {
        if (video != null) {
            // publishedAt is converted to a Long before formatting as a date.
            val date = video.publishedAt?.toLong()?.let {
                DateTimeFormatter.formatDate(it)
            }
            val text = String.format(context.getString(R.string.published_at), date)

            return Html.fromHtml(text)
        }

        return null
    }
}
