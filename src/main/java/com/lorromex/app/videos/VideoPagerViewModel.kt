/*
 * Formats a video's last-modified time, read through the injected context, into separate date and
 * time strings, returning null when no video is given.
 */
package com.lorromex.app.videos

import android.content.Context
import com.lorromex.app.model.Video
import com.lorromex.app.ui.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class VideoPagerViewModel @Inject constructor(private val context: Context):BaseViewModel() {

    fun getDateTitle(video: Video?): String? {
        return if (video != null) SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(video.lastModified(context)))
        else null
    }

    fun getTimeTitle(video: Video?): String? {
        // Uses Locale.US, unlike the date, so the AM/PM marker does not follow the device
        // language.
        return if (video != null) SimpleDateFormat("hh:mm a", Locale.US).format(Date(video.lastModified(context)))
        else null
    }
}
