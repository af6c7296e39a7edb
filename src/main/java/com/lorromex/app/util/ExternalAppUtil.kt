package com.lorromex.app.util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.model.SharedVideo
import timber.log.Timber

object ExternalAppUtil {

    /**
     * Opens the url in the browser; started as a new task, so any context will do.
     */
    fun openBrowser(context: Context, url: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "No browser for $url")
        }
    }

    /**
     * Puts the text on the clipboard under the label and shows the message, when there is one.
     */
    fun copyToClipboard(context: Context, label: String, text: String?, message: String? = null) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Offers the shared video's playback link to other apps; a video without a link shares nothing.
     */
    fun shareLinkWithOtherApp(context: Context, sharedVideo: SharedVideo) {
        val link = sharedVideo.playbackUrl ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, sharedVideo.title)
            .putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The page on the SOM host that tells Chromebook users what the free plan holds.
     */
    fun openFreeChromebookUsersPage(context: Context) {
        openBrowser(context, PreferenceManager(context).getSOMHost() + "/chromebook/free")
    }
}
