/*
 * Checks Google Play once for an app update and, when one is available, starts the Play update
 * flow and follows its install progress. verifyAppWithGooglePlay asks AppUpdateManager for update
 * info asynchronously. On success it launches the flow and hands the same manager to
 * progressInstallApp, which logs each install state and, once the download finishes, calls
 * popupSnackbarForCompleteUpdate to offer a restart. isCheckUpdate is the only shared state and
 * keeps later calls on this singleton from querying again.
 */
package com.lorromex.app.util

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lorromex.app.R
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class UpdateManager @Inject constructor() {
    private val TAG = "UpdateManager"
    /**
     * Set to true right after the query starts, not when it finishes, so a failed or update-free
     * check is never retried by this instance.
     */
    private var isCheckUpdate: Boolean = false

    fun verifyAppWithGooglePlay(activity: Activity) {
        if (!isCheckUpdate) {

            // A fresh manager is created per call; its listener and completeUpdate are the ones
            // used later.
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            // Returns a task that you use to check for an update.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    // The outcome of the flow is reported to the activity's onActivityResult under
                    // MY_REQUEST_CODE.
                    appUpdateManager.startUpdateFlowForResult(
                        // Pass the info that is returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        // AppUpdateType.FLEXIBLE
                        0,
                        // The current activity making the update request.
                        activity,
                        // Include a request code to later monitor this update request.
                        MY_REQUEST_CODE
                    )
                    // The progress listener is registered only after the flow has been started,
                    // and only when an update was found.
                    progressInstallApp(activity, appUpdateManager)
                }
            }
            isCheckUpdate = true
        }
    }

    private fun progressInstallApp(activity: Activity, appUpdateManager: AppUpdateManager) {
        // Called on each install state change; only DOWNLOADED leads to a visible action, and the
        // other branches just log.
        appUpdateManager.registerListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {

                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                Timber.tag(TAG).d("${bytesDownloaded.toDouble() / totalBytesToDownload}")

            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Timber.tag(TAG).d("done DOWNLOADED")
                // The same manager is passed on so the snackbar's action completes this very
                // download.
                popupSnackbarForCompleteUpdate(activity, appUpdateManager)
            } else if (state.installStatus() == InstallStatus.INSTALLING) {
                Timber.tag(TAG).d("INSTALLING")
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                Timber.tag(TAG).d("INSTALLED")
            } else if (state.installStatus() == InstallStatus.FAILED) {
                Timber.tag(TAG).d("FAILED")
            } else {
                Timber.tag(TAG).d("${state.installStatus()}")
            }
        }
    }

    private fun popupSnackbarForCompleteUpdate(
        activity: Activity, appUpdateManager: AppUpdateManager
    ) {

        // INDEFINITE keeps the snackbar up until the user acts or it is dismissed; the !! throws
        // if findViewById returns null.
        val snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content)!!,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        // completeUpdate installs the downloaded update and restarts the app.
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(activity.resources.getColor(R.color.white))
        snackbar.show()
    }

    companion object {
        /**
         * Request code that tags the update flow's activity result.
         */
        const val MY_REQUEST_CODE = 8324239
    }
}
