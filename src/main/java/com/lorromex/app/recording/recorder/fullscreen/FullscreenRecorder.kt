package com.lorromex.app.recording.recorder.fullscreen

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.getDisplayMetrics
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.recording.AUDIO_BITRATE
import com.lorromex.app.recording.AUDIO_CHANNELS
import com.lorromex.app.recording.AUDIO_SAMPLE_RATE
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.RecordingPreference
import com.lorromex.app.recording.VIDEO_BITRATE
import com.lorromex.app.recording.VIDEO_FRAME_RATE
import com.lorromex.app.recording.recorder.ScreenRecorder
import java.io.File

/**
 * Records the whole screen with MediaRecorder fed by a virtual display of the media projection.
 * The microphone is recorded into the same file when the preference asks for it; each start and
 * resume writes a new segment file.
 */
class FullscreenRecorder(private val context: Context) : ScreenRecorder {

    override var isRecording = false
    override var projection: MediaProjection? = null

    private var callback: ScreenRecorder.Callback? = null
    private var preference: RecordingPreference? = null
    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var files: MutableList<File> = mutableListOf()

    private val projectionManager by lazy {
        context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    private val fileManager by lazy {
        FileManager(context)
    }
    private val handler = Handler(Looper.getMainLooper())

    private val amplitudeRunnable = object : Runnable {
        override fun run() {
            val recorder = mediaRecorder ?: return
            callback?.onRecordingInfo(recorder.maxAmplitude)
            handler.postDelayed(this, 100)
        }
    }

    private val recordsMicrophone
        get() = preference?.audioSource == AudioSource.Mic || preference?.audioSource == AudioSource.Both

    /**
     * As with PartialScreenRecorder, an intent without result data makes no projection, and no
     * virtual display then feeds the recorder.
     */
    override fun prepare(intent: Intent, preference: RecordingPreference?) {
        this.preference = preference
        val data: Intent? = intent.getParcelableExtra("com.lorromex.app.extra_data")
        projection = data?.let {
            projectionManager.getMediaProjection(intent.getIntExtra("com.lorromex.app.extra_result_code", 0), it)
        }?.apply {
            // A callback must be registered before the projection creates a virtual display.
            registerCallback(object : MediaProjection.Callback() {}, handler)
        }
    }

    /**
     * Reports the start once; a resume only starts the next segment.
     */
    override fun start(callback: ScreenRecorder.Callback) {
        this.callback = callback
        if (startRecorder()) callback.onRecordStarted()
    }

    override fun stop() {
        if (isRecording) stopRecorder()
        callback?.onRecordSuccess(files)
    }

    override fun resume() {
        startRecorder()
    }

    override fun pause(callback: (List<File>) -> Unit) {
        val file = files.lastOrNull()
        val stopped = stopRecorder()
        callback.invoke(if (stopped && file != null) listOf(file) else listOf())
    }

    override fun cleanUp(keepRecording: Boolean) {
        if (isRecording) stopRecorder()
        if (!keepRecording) {
            files.forEach { it.delete() }
        }
        files = mutableListOf()
        virtualDisplay?.release()
        virtualDisplay = null
        projection?.stop()
        projection = null
        preference = null
        callback = null
    }

    override fun videoSize() = files.sumOf { it.length() }

    override fun numOfVideos() = files.size

    private fun startRecorder(): Boolean {
        val file = fileManager.createInternalRecordingVideoFile()
        files.add(file)
        try {
            val recorder = createMediaRecorder(file)
            mediaRecorder = recorder
            val size = context.getFullScreenSize()
            // One virtual display serves every segment; a resume only hands it the new surface.
            virtualDisplay?.let { it.surface = recorder.surface }
                ?: run {
                    virtualDisplay = projection?.createVirtualDisplay(
                        context.getString(R.string.app_name),
                        size.width, size.height, context.getDisplayMetrics().densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        recorder.surface, null, null
                    )
                }
            recorder.start()
            isRecording = true
            if (recordsMicrophone) handler.post(amplitudeRunnable)
            return true
        } catch (e: Exception) {
            releaseRecorder()
            files.remove(file)
            file.delete()
            callback?.onRecordFailed(e, 0L)
            return false
        }
    }

    /**
     * Stops the current segment; false when MediaRecorder could not finish it (it then holds no
     * playable video).
     */
    private fun stopRecorder(): Boolean {
        handler.removeCallbacks(amplitudeRunnable)
        isRecording = false
        virtualDisplay?.surface = null
        val stopped = try {
            mediaRecorder?.stop()
            true
        } catch (e: RuntimeException) {
            files.removeLastOrNull()?.delete()
            false
        }
        releaseRecorder()
        return stopped
    }

    private fun releaseRecorder() {
        mediaRecorder?.release()
        mediaRecorder = null
    }

    private fun createMediaRecorder(file: File): MediaRecorder {
        val size = context.getFullScreenSize()
        @Suppress("DEPRECATION")
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        return recorder.apply {
            if (recordsMicrophone) setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(file.absolutePath)
            setVideoSize(size.width, size.height)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoEncodingBitRate(VIDEO_BITRATE)
            setVideoFrameRate(VIDEO_FRAME_RATE)
            if (recordsMicrophone) {
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(AUDIO_CHANNELS)
                setAudioEncodingBitRate(AUDIO_BITRATE)
                setAudioSamplingRate(AUDIO_SAMPLE_RATE)
            }
            setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    callback?.onMaxFileSizeReached()
                }
            }
            setOnErrorListener { _, what, extra ->
                callback?.onRecordFailed(IllegalStateException("MediaRecorder error $what/$extra"), 0L)
            }
            prepare()
        }
    }
}
