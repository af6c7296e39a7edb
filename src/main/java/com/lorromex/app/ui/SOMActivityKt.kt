/*
 * Private suspend helpers for SOMActivity that wait 30 seconds on the IO dispatcher before calling
 * amplitudeLogger.logAppStockUsed, plus one that calls restoreBrokenRecording on the activity.
 */
package com.lorromex.app.ui

import android.content.Intent
import com.lorromex.app.events.EventData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun logSplitNameStock(
    activity: SOMActivity,
    data: Intent?
) {
    // Nothing is logged when the intent is null or lacks a non-empty EXTRA_SPLIT_NAME.
    data?.getStringExtra(Intent.EXTRA_SPLIT_NAME)?.takeIf { it.isNotEmpty() }?.let { splitName ->
        withContext(Dispatchers.IO) {
            delay(30000)
            activity.amplitudeLogger.logAppStockUsed(splitName)
        }
    }
}

private suspend fun logEventStock(
    activity: SOMActivity,
    data: EventData
) {
    withContext(Dispatchers.IO) {
        delay(30000)
        activity.amplitudeLogger.logAppStockUsed(data.msg)
        // stockIdsForLog is cleared only after the delayed log call returns.
        activity.videoViewModel.stockIdsForLog.clear()
    }
}

private fun restoreBrokenRecordingAfterH264Load(activity: SOMActivity) {
    with(activity) {
        restoreBrokenRecording()
    }
}
