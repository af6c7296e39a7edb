/*
 * Runs as a foreground service that records system audio from a MediaProjection and is driven
 * entirely by local broadcasts. onCreate posts the foreground notification and registers the
 * start, stop, pause and resume receivers, and onDestroy unregisters them. The start receiver
 * builds an InternalAudioRecorder from the projection result carried in its intent and stores it
 * in a field that the other receivers share. The stop receiver stops that recorder, broadcasts its
 * output file, clears the field and then stops the service itself.
 */
package com.lorromex.app.recording

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorromex.app.R
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.recording.recorder.InternalAudioRecorder
import com.lorromex.app.util.DeviceUtil

import dagger.android.DaggerService

/**
 * Foreground service that records system audio through a MediaProjection.
 * Recording is started, paused, resumed and stopped through local broadcasts.
 */
class InternalAudioRecordingService : DaggerService() {
    /**
     * Null until a start broadcast succeeds and reset to null by the stop receiver.
     * LocalBroadcastManager delivers on the main thread, so the receivers never touch this field
     * concurrently.
     */
    private var internalAudioRecorder: InternalAudioRecorder? = null
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * These properties are lazy because system services cannot be looked up while the service is
     * being constructed; its Context is attached only before onCreate runs.
     */
    private val mediaProjectionManager by lazy { getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager }
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate() {
        super.onCreate()

        // The foreground notification is skipped only when DeviceUtil.isChromeOS is true and the
        // API level is below O.
        if (!DeviceUtil.isChromeOS(applicationContext) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = createNotification()
            // The typed overload is used only above Q, so API 30 passes the media projection type
            // and API 29 takes the two-argument call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                startForeground(
                    273478293, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                )
            } else {
                startForeground(273478293, notification)
            }
        }
        // Every receiver is registered through LocalBroadcastManager, so only broadcasts sent from
        // inside this process reach them.
        registerStartRecordingSystemAudioReceiver()
        registerStopRecordingSystemAudioReceiver()
        registerPauseRecordingSystemAudioReceiver()
        registerResumeRecordingSystemAudioReceiver()
    }

    /**
     * Only a small icon and auto-cancel are set, which is enough for startForeground to accept the
     * notification.
     */
    private fun createNotification(): Notification {
        createNotificationChannel(this)
        val builder = NotificationCompat.Builder(applicationContext, "com.lorromex.app.channel_som_recording")
            .setSmallIcon(R.drawable.ic_notification_logo_small)
            .setAutoCancel(true)
        return builder.build()
    }

    private fun closeNotification() {
        // cancelAll removes every notification this app has posted, not just the foreground one.
        notificationManager.cancelAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeNotification()
        // Each receiver registered in onCreate is unregistered exactly once here, which keeps the
        // registration count balanced.
        unregisterStartRecordingSystemAudioReceiver()
        unregisterStopRecordingSystemAudioReceiver()
        unregisterPauseRecordingSystemAudioReceiver()
        unregisterResumeRecordingSystemAudioReceiver()
    }

    /**
     * The received event and pause the system audio recording
     */
    private val pauseRecordingSystemAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A pause that arrives before any recorder exists is silently ignored; the same holds
            // for resume below.
            internalAudioRecorder?.let { internalAudioRecorder ->
                internalAudioRecorder.pause()
            }
        }
    }

    private fun registerPauseRecordingSystemAudioReceiver() {
        localBroadcastManager.registerReceiver(
            pauseRecordingSystemAudioReceiver,
            IntentFilter("com.lorromex.app.ACTION_PAUSE_RECORDING_SYSTEM_AUDIO")
        )
    }

    private fun unregisterPauseRecordingSystemAudioReceiver() {
        localBroadcastManager.unregisterReceiver(pauseRecordingSystemAudioReceiver)
    }

    /**
     * The received event and resume the system audio recording
     */
    private val resumeRecordingSystemAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            internalAudioRecorder?.let { internalAudioRecorder ->
                internalAudioRecorder.resume()
            }
        }
    }

    private fun registerResumeRecordingSystemAudioReceiver() {
        localBroadcastManager.registerReceiver(
            resumeRecordingSystemAudioReceiver,
            IntentFilter("com.lorromex.app.ACTION_RESUME_RECORDING_SYSTEM_AUDIO")
        )
    }

    private fun unregisterResumeRecordingSystemAudioReceiver() {
        localBroadcastManager.unregisterReceiver(resumeRecordingSystemAudioReceiver)
    }

    /**
     * The received event and record the system audio
     */
    private val startRecordingSystemAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A second start while a recorder already exists is ignored, so duplicate broadcasts
            // never create two recorders. The intent must carry the projection data extra.
            if (internalAudioRecorder == null && intent != null) {
                val mediaProjectionData =
                    intent.getParcelableExtra<Intent>("com.lorromex.app.extra_data")
                if (mediaProjectionData != null) {
                    val mediaProjectionResultCode =
                        intent.getIntExtra("com.lorromex.app.extra_result_code", 0)
                    mediaProjectionManager.getMediaProjection(
                        mediaProjectionResultCode,
                        mediaProjectionData
                    )?.let { mediaProjection ->
                        val recorder = InternalAudioRecorder(
                            applicationContext,
                            mediaProjection
                        )
                        // The recorder is stored only after start() returns, so if start throws,
                        // the field remains null and a later start can retry.
                        recorder.start()
                        internalAudioRecorder = recorder
                    }
                }
            }
        }
    }

    private fun registerStartRecordingSystemAudioReceiver() {
        localBroadcastManager.registerReceiver(
            startRecordingSystemAudioReceiver,
            IntentFilter("com.lorromex.app.ACTION_START_RECORDING_SYSTEM_AUDIO")
        )
    }

    private fun unregisterStartRecordingSystemAudioReceiver() {
        localBroadcastManager.unregisterReceiver(startRecordingSystemAudioReceiver)
    }

    /**
     * The received event stop the system audio recording
     */
    private val stopRecordingSystemAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The steps run in order: stop, broadcast outFile, cleanUp, clear the field, stop the
            // service. outFile must be read before the field is cleared, and when no recorder
            // exists the result broadcast still goes out, carrying a null file.
            internalAudioRecorder?.let { internalAudioRecorder ->
                internalAudioRecorder.stop()
            }
            // Broadcasts the recorded output file
            localBroadcastManager.sendBroadcast(
                createRecordingSystemAudioResultIntent(
                    internalAudioRecorder?.outFile
                )
            )

            internalAudioRecorder?.cleanUp(removeResource = true)
            internalAudioRecorder = null

            // Stopping the service leads to onDestroy, which unregisters this receiver along with
            // the others.
            if (isServiceRunning(InternalAudioRecordingService::class.java)) {
                val intent = Intent(context, InternalAudioRecordingService::class.java)
                stopService(intent)
            }
        }
    }

    /**
     * The received event stop  the recording system on service level
     */
    private val stopServiceRecordingSystemAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            if (isServiceRunning(InternalAudioRecordingService::class.java)) {
                val intent = Intent(context, InternalAudioRecordingService::class.java)

                stopService(intent)
            }
        }
    }

    private fun registerStopRecordingSystemAudioReceiver() {
        localBroadcastManager.registerReceiver(
            stopRecordingSystemAudioReceiver,
            IntentFilter("com.lorromex.app.ACTION_STOP_RECORDING_SYSTEM_AUDIO")
        )
    }

    private fun unregisterStopRecordingSystemAudioReceiver() {
        localBroadcastManager.unregisterReceiver(stopRecordingSystemAudioReceiver)
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {

        /**
         * Returns an explicit intent for starting the service; recording itself begins only when
         * the start broadcast arrives.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, InternalAudioRecordingService::class.java)
        }

    }
}
