/*
 * Runs a transparent, non-focusable activity that starts a recording request for the
 * RecordingPreference passed in its intent. For the WebCam method it broadcasts a projection
 * result with request code 1 and RESULT_OK at once, then closes. Otherwise it waits for
 * onActivityResult, clears the recorder's projecting flag, and relays the result through a local
 * broadcast. It then closes without animation.
 */
package com.lorromex.app.recording

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TranslucentRecordingActivity : DaggerAppCompatActivity() {

    /**
     * Stays null if the intent lacks the extra; onCreate then starts nothing and does not close
     * the activity.
     */
    private var preference: RecordingPreference? = null

    @Inject
    lateinit var recorder: VideoRecorder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is first used after super.onCreate has performed Dagger member
     * injection.
     */
    private val recordingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RecordingViewModel::class.java)
    }

    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the overlay window from taking input focus away from whatever is underneath.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        preference = intent.getParcelableExtra(EXTRA_RECORDING_PREFERENCE)

        preference?.let {
            recordingViewModel.start(
                this,
                it,
                onSuccess = {},
                onCanceled = { dismiss() }
            )
            // The webcam path needs no projection result, so a result is built locally and the
            // activity closes right away.
            if (it.method == RecordingMethod.WebCam) {
                localBroadcastManager.sendBroadcast(
                    createProjectionResultIntent(
                        1,
                        RESULT_OK,
                        Intent("ACTION_RECORD_WEBCAM"),
                        preference
                    )
                )
                dismiss()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared whatever the result code, so a denied request also ends the projecting state.
        recorder.projecting = false
        sendShouldShowOverlayBroadcast(this)
        // Every result is forwarded, including cancellations; receivers decide based on resultCode
        // and data.
        localBroadcastManager.sendBroadcast(
            createProjectionResultIntent(
                requestCode,
                resultCode,
                data,
                preference
            )
        )
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun dismiss() {
        finish()
        // Close without a transition animation
        overridePendingTransition(0, 0)
    }

    companion object {
        const val EXTRA_RECORDING_PREFERENCE =
            "com.lorromex.app.extra_recording_preference"

        fun createIntent(context: Context, preference: RecordingPreference): Intent =
            Intent(context, TranslucentRecordingActivity::class.java).apply {
                // SINGLE_TOP reuses an instance already on top instead of creating a new one, and
                // NO_ANIMATION suppresses the opening transition.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtra(EXTRA_RECORDING_PREFERENCE, preference)
            }
    }
}
