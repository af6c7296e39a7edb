/*
 * Decides when to show the rate-us dialog, and opens the store listing or an email chooser for
 * feedback. A caller passes a RateEntry to showRatingDialogIfMatchCondition, which asks
 * shouldShowRatingDialogFor and, if that is true, shows the dialog through showRatingDialog. The
 * checks read state kept in PreferenceManager: the do-not-ask flag, the last rate-or-feedback time
 * and a post-recording save counter. showRatingDialog resets that counter after showing the dialog
 * for PostRecordingSaved.
 */
@file:JvmName("FeedbackKt")

package com.lorromex.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.videos.RateUsDialogFragment
import java.util.concurrent.TimeUnit

/**
 * The post-recording save counter must equal this exactly; a count of 3 does not qualify.
 */
const val POST_RECORDING_SAVE_RECURRENCE = 2

/**
 * Sixty days, 5,184,000,000 ms; the last rate-or-feedback time must lie further back than this.
 */
val RATE_OR_FEEDBACK_DURATION = TimeUnit.DAYS.toMillis(60)

/**
 * Returns the shown dialog or null; numOfVideos matters only for AppLaunched, and its default of 0
 * never passes that check.
 */
fun showRatingDialogIfMatchCondition(
    rateEntry: RateEntry,
    prefManager: PreferenceManager,
    numOfVideos: Int = 0,
    fragmentManager: FragmentManager
): RateUsDialogFragment? {
    if (shouldShowRatingDialogFor(rateEntry, prefManager, numOfVideos)) {
        return showRatingDialog(rateEntry, fragmentManager, prefManager)
    }
    return null
}

fun showRatingDialog(
    rateEntry: RateEntry,
    fragmentManager: FragmentManager,
    prefManager: PreferenceManager
): RateUsDialogFragment {
    // For PostRecordingSaved the counter is set to 0 after the dialog is shown, so that entry
    // qualifies again only once the counter reaches POST_RECORDING_SAVE_RECURRENCE anew.
    return RateUsDialogFragment.newInstance(rateEntry)
        .also { it.show(fragmentManager, "RateUsDialogFragment") }
        .also {
            when (rateEntry) {
                RateEntry.PostRecordingSaved -> {
                    prefManager.savePostRecordingSavedNthTime(0)
                }
                else -> {}
            }
        }
}

fun shouldShowRatingDialogFor(
    rateEntry: RateEntry,
    prefManager: PreferenceManager,
    numOfVideos: Int
): Boolean {
    // Any RateEntry value not listed never shows the dialog.
    return when (rateEntry) {
        RateEntry.AppLaunched -> shouldShowRatingDialogForAppLaunched(prefManager, numOfVideos)
        RateEntry.PostRecordingSaved -> shouldShowRatingDialogForPostRecordingSaved(prefManager)
        RateEntry.EditingSaved -> isEnoughBasicConditionToShowRating(prefManager)
        RateEntry.Published -> isEnoughBasicConditionToShowRating(prefManager)
        else -> false
    }
}

private fun shouldShowRatingDialogForAppLaunched(prefManager: PreferenceManager, numOfVideos: Int): Boolean {
    // Strictly more than 10 videos: 10 fails, and 11 goes on to the basic checks.
    return numOfVideos > 10 && isEnoughBasicConditionToShowRating(prefManager)
}

fun shouldShowRatingDialogForPostRecordingSaved(prefManager: PreferenceManager): Boolean {
    return prefManager.getPostRecordingSavedNthTime() == POST_RECORDING_SAVE_RECURRENCE
            && isEnoughBasicConditionToShowRating(prefManager)
}

fun isEnoughBasicConditionToShowRating(prefManager: PreferenceManager): Boolean {
    return !isDoNotAskRatingAgain(prefManager) && isEnoughPassedTimeToShowRatingAgain(prefManager)
}

fun isDoNotAskRatingAgain(prefManager: PreferenceManager) = prefManager.getDoNotAskRatingAgain()

fun isEnoughPassedTimeToShowRatingAgain(prefManager: PreferenceManager): Boolean {
    // A last time 61 days back exceeds the duration and passes; exactly 60 days does not.
    return System.currentTimeMillis() - prefManager.getRateOrFeedbackLastTime() > RATE_OR_FEEDBACK_DURATION
}

fun rate(context: Context) {
    val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    // If no app handles the market scheme, the same listing opens as a Play Store web page
    // instead.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
            )
        )
    }
}

fun openEmailApp(context: Context) {
    // SENDTO with a mailto URI restricts handlers to email apps, which are then offered through a
    // chooser.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.fromParts(
            "mailto",
            "support@app.example",
            null
        )
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)))
}
