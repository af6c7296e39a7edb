/*
 * Acts as a short-lived go-between that asks the user for runtime permissions and, for screen or
 * system-audio capture, for screen-capture consent, then reports the outcome to the rest of the
 * app as a local broadcast. Callers build the launch intent with createIntent, passing the
 * permissions, a usage type and an optional custom result action. onCreate requests the
 * permissions, and handlePermissionsGranted either chains into the capture prompt, whose answer
 * arrives in onActivityResult, or reports at once. In most paths the activity then broadcasts and
 * finishes. The usage type read in onCreate is shared by every later step and picks both the
 * result action and the settings message.
 */
package com.lorromex.app.recording.chromeos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorromex.app.R
import com.lorromex.app.extension.navigateToSystemSetting
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.recording.SOMService
import com.lorromex.app.recording.VideoRecorder
import com.lorromex.app.ui.dialog.DialogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

/**
 * Temporal activity used as proxy component for permission & screencast requests
 * (including forwarding Media Projection intent & result data).
 */
internal class TranslucentPermissionActivity : AppCompatActivity() {

    /**
     * Built on first use, by which time the activity is attached as a context.
     */
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }
    /**
     * Holds the permission-request subscription so onDestroy can end it.
     */
    private var disposable: Disposable? = null
    /**
     * Caller-supplied broadcast action; when null, resultActionOf derives one from the type.
     */
    private var resultAction: String? = null
    /**
     * Assigned in onCreate before the request starts, so every callback below can read it.
     */
    private lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        // Without a type extra, onCreate returns here: no request is made and the activity is not
        // finished.
        val usageType = intent.getStringExtra(EXTRA_TYPE) ?: return

        type = usageType
        resultAction = intent.getStringExtra(EXTRA_RESULT_ACTION)

        // requestEachCombined emits one merged result: granted only when every permission is
        // granted, with the rationale flag set when any denied permission can still be asked. For
        // example, with camera and microphone, a camera denial that still allows asking leads to
        // the plain-denial branch.
        disposable = RxPermissions(this)
            .requestEachCombined(*permissions)
            .subscribe {
                if (it.granted) {
                    // User accepted permissions
                    handlePermissionsGranted(
                        shouldRequestScreencast = true,
                        shouldDismiss = true
                    )
                } else {
                    // Either denies permissions or selects "never ask again" option
                    if (it.shouldShowRequestPermissionRationale) {
                        // User denies permissions
                        handlePermissionsGranted(
                            shouldRequestScreencast = false,
                            shouldDismiss = true
                        )
                    } else {
                        // User selects "never ask again" option
                        handlePermissionsGranted(
                            shouldRequestScreencast = false,
                            shouldDismiss = false,
                            doNotAskAgain = true
                        )

                        // Notify user that permissions are disabled
                        showGoToSettingsDialog()
                    }
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The action is built before the request-code check, so a result for any other request
        // code is still broadcast, just without the granted extra, which isPermissionsGranted then
        // reads as false.
        val intent = Intent(resultActionOf(type))
        if (requestCode == VideoRecorder.REQUEST_MEDIA_PROJECTION) {
            // Both checks are needed because the returned data is the consent intent that gets
            // forwarded.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // User accepted recording permission
                intent.putExtra(
                    EXTRA_PERMISSION_GRANTED,
                    true
                )
                // Forwards request code, result code and consent intent so receivers can read them
                // back with projectionRequestCode, projectionResultCode and projectionIntent.
                putProjectionExtras(
                    outIntent = intent,
                    requestCode = requestCode,
                    resultCode = resultCode,
                    data = data
                )
            } else {
                // User denies recording permission
                intent.putExtra(
                    EXTRA_PERMISSION_GRANTED,
                    false
                )
            }
        }

        // Notify result
        localBroadcastManager.sendBroadcast(intent)
        // Finishes on every outcome, since the capture prompt is the last step.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription so the permission callback cannot run against a destroyed
        // activity.
        disposable?.dispose()
    }

    /** Called after dialog requesting permissions to user is dismissed */
    private fun handlePermissionsGranted(
        shouldRequestScreencast: Boolean,
        shouldDismiss: Boolean,
        doNotAskAgain: Boolean = false
    ) {
        // Only these three types go on to screen-capture consent; camera and external audio fall
        // through and broadcast with granted set to true.
        if (type == TYPE_INTERNAL_AUDIO ||
            type == TYPE_SCREENCAST ||
            type == TYPE_BOTH_AUDIO
        ) {
            if (shouldRequestScreencast) {
                // Notify screencast permission request
                val projectionManager =
                    getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

                // The request code must match the check in onActivityResult and the default in
                // projectionRequestCode.
                startActivityForResult(
                    projectionManager.createScreenCaptureIntent(),
                    VideoRecorder.REQUEST_MEDIA_PROJECTION
                )

                // Result for this case will be notified in [onActivityResult]
                return
            }
        }

        // Denied while the recording service is not running: start the service instead of notifying
        if (!shouldRequestScreencast && !isServiceRunning(SOMService::class.java)) {
            // This path sends no broadcast. On a plain denial the activity finishes; after "never
            // ask again" shouldDismiss is false, so it stays open for the settings dialog shown
            // next.
            startService(SOMService.createIntent(this))
            if (shouldDismiss) finish()
            return
        }

        // Result for other cases will be notified immediately

        val action = resultActionOf(type)
        val intent = Intent(action)
        // The granted flag reuses shouldRequestScreencast, which is true only when the combined
        // permission was granted.
        intent.putExtra(EXTRA_PERMISSION_GRANTED, shouldRequestScreencast)
        intent.putExtra(EXTRA_DO_NOT_ASK_AGAIN, doNotAskAgain)
        localBroadcastManager.sendBroadcast(intent)

        // Left open in the "never ask again" path so showGoToSettingsDialog can show its dialog
        // over this activity.
        if (shouldDismiss) {
            finish()
        }
    }

    /**
     * Picks a message by type, fills in the app name, and shows a confirm dialog whose buttons
     * both end the activity.
     */
    private fun showGoToSettingsDialog() {
        // Screencast has no message here, so for that type no dialog is shown and the activity is
        // finished.
        val resId = when (type) {
            TYPE_INTERNAL_AUDIO -> {
                R.string.require_permission_system_audio_message
            }

            TYPE_CAMERA -> {
                R.string.require_permission_camera_message
            }

            TYPE_BOTH_AUDIO, TYPE_EXTERNAL_AUDIO -> {
                R.string.require_permission_microphone_message
            }

            else -> null
        }
        if (resId == null) {
            finish()
            return
        }
        resId?.let {
            // The positive button opens system settings before finishing; the negative one only
            // finishes.
            DialogUtils.showConfirm(
                context = this,
                title = getString(R.string.require_permission_dialog_title),
                message = String.format(
                    getString(resId),
                    getString(R.string.app_name)
                ),
                yesStr = getString(R.string.go_to_setting_text),
                positiveCallback = {
                    // Go to system settings to change permission manually
                    navigateToSystemSetting()
                    finish()
                },
                negativeCallback = {
                    finish()
                }
            )
        }
    }

    /**
     * An explicit resultAction always wins; otherwise the type maps to a fixed action, for example
     * TYPE_CAMERA to the camera result action. An unrecognised type throws IllegalStateException.
     */
    private fun resultActionOf(type: String): String {
        return resultAction ?: when (type) {
            TYPE_INTERNAL_AUDIO -> ACTION_REQUEST_INTERNAL_AUDIO_PERMISSIONS_RESULT

            TYPE_EXTERNAL_AUDIO -> ACTION_REQUEST_EXTERNAL_AUDIO_PERMISSIONS_RESULT

            TYPE_CAMERA -> ACTION_REQUEST_CAMERA_PERMISSIONS_RESULT

            TYPE_BOTH_AUDIO -> ACTION_REQUEST_BOTH_AUDIO_PERMISSION_RESULT

            TYPE_SCREENCAST -> ACTION_REQUEST_SCREENCAST_PERMISSIONS_RESULT

            else -> throw IllegalStateException("Unknown usage type!")
        }
    }

    companion object {

        const val EXTRA_TYPE = "com.lorromex.app.extra_type"
        const val EXTRA_RESULT_ACTION = "com.lorromex.app.extra_result_action"
        const val EXTRA_PERMISSIONS = "com.lorromex.app.extra_permissions"

        const val EXTRA_MEDIA_PROJECTION_REQUEST_CODE = "com.lorromex.app.extra_media_projection_request_code"
        const val EXTRA_MEDIA_PROJECTION_RESULT_CODE = "com.lorromex.app.extra_media_projection_result_code"
        const val EXTRA_MEDIA_PROJECTION_INTENT = "com.lorromex.app.extra_media_projection_intent"

        const val EXTRA_PERMISSION_GRANTED = "com.lorromex.app.extra_permission_granted"
        const val EXTRA_DO_NOT_ASK_AGAIN = "com.lorromex.app.extra_do_not_ask_again"

        const val ACTION_REQUEST_SCREENCAST_PERMISSIONS_RESULT =
            "com.lorromex.app.action_request_screencast_permissions_result"
        const val ACTION_REQUEST_INTERNAL_AUDIO_PERMISSIONS_RESULT =
            "com.lorromex.app.action_request_internal_audio_permissions_result"
        const val ACTION_REQUEST_EXTERNAL_AUDIO_PERMISSIONS_RESULT =
            "com.lorromex.app.action_request_external_audio_permissions_result"
        const val ACTION_REQUEST_BOTH_AUDIO_PERMISSION_RESULT =
            "com.lorromex.app.action_request_both_audio_permissions_result"
        const val ACTION_REQUEST_CAMERA_PERMISSIONS_RESULT =
            "com.lorromex.app.action_request_camera_permissions_result"

        const val TYPE_SCREENCAST = "TYPE_SCREENCAST"
        /**
         * The stored value is "TYPE_BOTH", not the constant's name, so callers should compare
         * against the constant.
         */
        const val TYPE_BOTH_AUDIO = "TYPE_BOTH"
        const val TYPE_INTERNAL_AUDIO = "TYPE_INTERNAL_AUDIO"
        const val TYPE_EXTERNAL_AUDIO = "TYPE_EXTERNAL_AUDIO"
        const val TYPE_CAMERA = "TYPE_CAMERA"

        /**
         * A missing extra reads as false, so a broadcast without the flag counts as denied.
         */
        fun isPermissionsGranted(data: Intent): Boolean {
            return data.getBooleanExtra(EXTRA_PERMISSION_GRANTED, false)
        }

        /**
         * Set only by handlePermissionsGranted; broadcasts from onActivityResult lack it and read
         * false.
         */
        fun isDoNotAskAgain(data: Intent): Boolean {
            return data.getBooleanExtra(EXTRA_DO_NOT_ASK_AGAIN, false)
        }

        fun projectionIntent(intent: Intent): Intent? {
            return intent.getParcelableExtra(EXTRA_MEDIA_PROJECTION_INTENT)
        }

        fun projectionResultCode(intent: Intent): Int {
            // Falls back to RESULT_CANCELED when the extra is absent, such as after a denial.
            return intent.getIntExtra(EXTRA_MEDIA_PROJECTION_RESULT_CODE, Activity.RESULT_CANCELED)
        }

        fun projectionRequestCode(intent: Intent): Int {
            // The fallback matches the request code used for the projection prompt.
            return intent.getIntExtra(EXTRA_MEDIA_PROJECTION_REQUEST_CODE, VideoRecorder.REQUEST_MEDIA_PROJECTION)
        }

        /**
         * Writes the three extras that projectionRequestCode, projectionResultCode and
         * projectionIntent read back.
         */
        fun putProjectionExtras(
            outIntent: Intent,
            requestCode: Int,
            resultCode: Int,
            data: Intent
        ) {
            outIntent.putExtra(EXTRA_MEDIA_PROJECTION_REQUEST_CODE, requestCode)
            outIntent.putExtra(EXTRA_MEDIA_PROJECTION_RESULT_CODE, resultCode)
            outIntent.putExtra(EXTRA_MEDIA_PROJECTION_INTENT, data)
        }

        fun createIntent(
            context: Context,
            permissions: Array<String>,
            type: String,
            resultAction: String? = null
        ): Intent {
            val intent = Intent(context, TranslucentPermissionActivity::class.java)
            // SINGLE_TOP keeps a relaunch, while this activity is on top, from stacking a second
            // instance, and NO_ANIMATION suppresses the transition so the translucent screen opens
            // without a visible animation.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra(EXTRA_PERMISSIONS, permissions)
            intent.putExtra(EXTRA_TYPE, type)
            // A null resultAction is stored as null, so getStringExtra returns null and
            // resultActionOf falls back to the type mapping.
            intent.putExtra(EXTRA_RESULT_ACTION, resultAction)
            return intent
        }
    }
}
