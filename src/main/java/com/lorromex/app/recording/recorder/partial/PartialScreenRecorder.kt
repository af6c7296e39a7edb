/*
 * Records a cropped region of the screen into a list of video files, adding one file each time
 * recording starts or resumes. prepare must run first because it stores the intent and preference
 * and subscribes to the session's frame stream, which pushes crop updates into the current
 * encoder. start and resume build a TextureMovieEncoder on an IO coroutine. When the encoder
 * reports it is ready, the code creates a MediaProjection mirrored into a VirtualDisplay whose
 * surface the encoder supplies. Microphone audio is read on its own thread and forwarded to the
 * encoder. pause tears everything down, stop reports the accumulated files, and cleanUp deletes
 * them unless told to keep them.
 */
package com.lorromex.app.recording.recorder.partial

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.opengl.EGL14
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.widget.Toast

import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.getDisplayMetrics
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.RecordingPreference
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.chromeos.RecordingFrame
import com.lorromex.app.recording.discardChromebookRecordingNotificationDelayMs
import com.lorromex.app.recording.recorder.AudioRecorder
import com.lorromex.app.recording.recorder.ExternalAudioRecorder
import com.lorromex.app.recording.recorder.ScreenRecorder
import com.lorromex.app.recording.recorder.partial.hardware.HWTextureMovieEncoder
import com.lorromex.app.recording.recorder.partial.software.SWTextureMovieEncoder

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PartialScreenRecorder(
    private val context: Context,
    private val recordingSession: RecordingSession
) : ScreenRecorder {

    /**
     * Set by start and cleared by cleanUp; receives start, failure, amplitude and final success
     * events.
     */
    var callback: ScreenRecorder.Callback? = null

    private val projectionManager by lazy {
        context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    private val fileManager by lazy {
        FileManager(context)
    }
    private val disposable by lazy {
        CompositeDisposable()
    }

    /**
     * Assigned only in prepare; if the encoder becomes ready before prepare has run,
     * configureMediaProjection throws UninitializedPropertyAccessException here.
     */
    lateinit var intent: Intent
    override var isRecording = false
    private var preference: RecordingPreference? = null

    override var projection: MediaProjection? = null
    var virtualDisplay: VirtualDisplay? = null
    var mediaRecorder: TextureMovieEncoder? = null
    private var mAudioThread: Thread? = null
    /**
     * Grows by one file per startRecorder call, so after a pause and resume it holds one file per
     * segment; videoSize and numOfVideos read it.
     */
    private var files: MutableList<File> = mutableListOf()
    private var audioJob: Job? = null

    private val externalAudioRecorder = ExternalAudioRecorder()
    private var mAudioRecord: AudioRecord? = null
    /**
     * Volatile because detachRecorder writes it while the audio thread polls it in its loop.
     */
    @Volatile
    private var mAudioLoopExited = false


    override fun prepare(intent: Intent, preference: RecordingPreference?) {
        this.preference = preference
        this.intent = intent

        // Kept in disposable until cleanUp clears it; frames that arrive while mediaRecorder is
        // null are dropped, and each prepare call adds another subscription.
        disposable.add(
            recordingSession.onNewFrame.subscribe {
                it.ifPresent { frame ->
                    mediaRecorder?.updateCropRect(getCropRect(frame))
                }
            }
        )
    }

    override fun start(callback: ScreenRecorder.Callback) {
        this.callback = callback
        startRecorder()
    }

    override fun stop() {
        // Does not stop the encoder itself; it only reports the files gathered so far.
        callback?.onRecordSuccess(files)
    }

    override fun resume() {
        startRecorder()
    }

    override fun pause(callback: (List<File>) -> Unit) {
        // Installed before stopRecorder so that the encoder's stop result reaches this lambda; a
        // failure yields an empty list.
        mediaRecorder?.setRecordCallback(object : RecordCallback{
            override fun onRecordFailed(e: Throwable?, duration: Long) {
                callback.invoke(mutableListOf())
            }
            override fun onRecordStarted() {
            }
            override fun onRecordSuccess(files: List<File>, coverPath: String?, duration: Long) {
                callback.invoke(files)
            }
        })
        stopRecorder()
    }
    
    override fun cleanUp(keepRecording: Boolean) {
        if (!keepRecording) {
            files.forEach {
                it.delete()
            }
        }
        files = mutableListOf()
        disposable.clear()
        mediaRecorder = null
        preference = null
        callback = null
        virtualDisplay = null
        projection = null
    }

    /**
     * Total bytes across all segments; File.length gives 0 for a file that does not exist.
     */
    override fun videoSize() = files.sumOf { it.length() }

    override fun numOfVideos() = files.size

    private fun startRecorder() {
        val file = fileManager.createInternalRecordingVideoFile()
        files.add(file)

        // An AudioRecord is created for both Mic and Both; createAudioRecorder can block the
        // caller for up to one second.
        if (preference?.audioSource == AudioSource.Mic || preference?.audioSource == AudioSource.Both) {
            mAudioRecord = createAudioRecorder()
        }

        // coroutineScope waits for the IO child to finish, so mediaRecorder is assigned before the
        // callback is attached and attachRecorder runs.
        createVideoRecorderJob = GlobalScope.launch {
            coroutineScope {
                launch(Dispatchers.IO) {
                    mediaRecorder = createVideoRecorder()
                }
            }
            mediaRecorder?.setEncoderCallback(object : EncoderCallback {
                override fun onStartRecord() {
                    callback?.onRecordStarted()
                }

                override fun onInputSurfacePrepared(surface: Surface) {
                    virtualDisplay?.setSurface(surface)
                }

                // The projection and virtual display are created only once the encoder is ready;
                // isRecording becomes true here rather than in start.
                override fun onEncoderPrepared() {
                    configureMediaProjection(intent)
                    isRecording = true
                }

                override fun onError(e: Throwable) {
                    callback?.onRecordFailed(e, 0L)
                }

            })

            attachRecorder(file)
        }
    }

    /**
     * Kept so that stopRecorder can cancel an encoder creation that is still running.
     */
    private var createVideoRecorderJob: Job? = null

    private fun stopRecorder() {
        // stopProjection runs first so that detachRecorder can still stop the encoder before
        // mediaRecorder is cleared.
        stopProjection()
        createVideoRecorderJob?.cancel()
        mediaRecorder = null
        isRecording = false
    }

    /**
     * Set only after a successful createAudioRecorder; a later failure leaves the previous value
     * in place, and it is passed to every new encoder.
     */
    private var mAudioEncoderConfig: AudioEncoderConfig? = null

    internal fun createVideoRecorder(): TextureMovieEncoder {
        // Any encoder type other than Hardware falls back to the software encoder.
        return when (CodecUtils.encoderInfo.type) {
            EncoderType.Hardware -> HWTextureMovieEncoder(context, mAudioEncoderConfig)
            else -> SWTextureMovieEncoder(context, mAudioEncoderConfig)
        }
    }

    private fun createAudioRecorder(): AudioRecord? {
        var audioRecord: AudioRecord?
        val future = externalAudioRecorder.createAudioRecordAsync()
        try {
            // A timeout or creation error throws, which lands in the catch below; a
            // CHANNEL_IN_STEREO config yields 2 channels and any other config yields 1.
            audioRecord = future[1000L, TimeUnit.MILLISECONDS]
            mAudioEncoderConfig = AudioEncoderConfig(
                externalAudioRecorder.audioSampleRate,
                externalAudioRecorder.audioFormat,
                if (externalAudioRecorder.channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
            )
        } catch (e: Exception) {
            // No audio
            audioRecord = null
            Toast.makeText(context, R.string.video_has_no_sound_error, Toast.LENGTH_LONG).show()
        } finally {
            // Runs on every path; once the future has completed, the cancel has no effect.
            future.cancel(true)
        }
        return audioRecord
    }

    internal fun configureMediaProjection(intent: Intent) {
        val data = getData(intent)
        // Without the data extra no projection is made, so virtualDisplay also stays null and
        // nothing is mirrored.
        projection = if (data != null) {
            projectionManager.getMediaProjection(getResultCode(intent), data)
        } else {
            null
        }
        // The display always covers the full screen; cropping is applied by the encoder through
        // the crop insets.
        val size = Size(Utils.getScreenWidth(context), Utils.getRealHeight(context))
        projection?.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                super.onStop()
            }
        }, Handler(Looper.getMainLooper()))

        // The display is created with a null surface; it receives the encoder's input surface
        // through onInputSurfacePrepared.
        virtualDisplay = projection?.createVirtualDisplay(
            context.getString(R.string.app_name),
            size.width, size.height, context.getDisplayMetrics().densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            null, null, null /*Handler*/
        )
    }

    private fun getSize(frame: RecordingFrame?): Size {
        return Size(
            frame?.rect?.width ?: Utils.getScreenWidth(context),
            frame?.rect?.height ?: Utils.getRealHeight(context)
        )
    }

    private fun getDelayMs(): Int {
        return discardChromebookRecordingNotificationDelayMs(context, preference).toInt()
    }

    /**
     * Synchronized with detachRecorder so that attaching and detaching on this instance cannot
     * interleave.
     */
    @Synchronized
    fun attachRecorder(file: File) {
        // EGL returns EGL_NO_CONTEXT when the calling coroutine thread has no current context.
        val eglCtx = EGL14.eglGetCurrentContext()
        // Uses the session's first frame, or zero insets when the session has no frames.
        val cropRect = getCropRect(recordingSession.frames.firstOrNull())
        // The audio flag is true only for Mic with a live AudioRecord; with Both, the record is
        // created but its frames are never forwarded.
        mediaRecorder?.startRecording(
            EncoderConfig(
                file,
                Utils.getScreenWidth(context), Utils.getRealHeight(context),
                cropRect.top, cropRect.bottom, cropRect.left, cropRect.right,
                4194304,
                eglCtx,
                preference?.audioSource == AudioSource.Mic && mAudioRecord != null,
                recordingSession.shouldAddWatermark,
                getDelayMs()
            )
        )

        if (preference?.audioSource == AudioSource.Mic || preference?.audioSource == AudioSource.Both) {
            mAudioRecord?.startRecording()
            mAudioLoopExited = false
            mAudioThread = Thread(AudioRunnable())

            // Starting the audio thread is deferred by the same delay passed in EncoderConfig; if
            // detachRecorder cancels this job first, the thread never starts.
            audioJob = GlobalScope.launch {
                delay(getDelayMs().toLong())
                mAudioThread?.start()
            }
        }
    }

    /**
     * Reads repeatedly until mAudioLoopExited is set, then performs one final read flagged as end
     * of stream.
     */
    private inner class AudioRunnable : Runnable {
        private var mBuffer: ByteArray? = null

        override fun run() {
            while (!mAudioLoopExited) {
                enqueueAudioFrame(false)
            }
            enqueueAudioFrame(true)
        }

        private fun enqueueAudioFrame(endOfStream: Boolean) {
            // Allocated once per runnable, sized by externalAudioRecorder.bufferSize.
            if (mBuffer == null) {
                mBuffer = ByteArray(externalAudioRecorder.bufferSize)
            }
            val record = mAudioRecord
            if (record != null) {
                val readBytes = record.read(mBuffer!!, 0, mBuffer!!.size)
                // Only these two error codes skip the frame; the loop then simply tries again.
                if (readBytes == AudioRecord.ERROR_INVALID_OPERATION ||
                    readBytes == AudioRecord.ERROR_BAD_VALUE
                ) {
                    return
                }

                callback?.onRecordingInfo(
                    maxAmplitude = AudioRecorder.getMaxAmplitude(mBuffer!!)
                )

                // wrap shares the array without copying, and the next read overwrites it.
                val buffer = ByteBuffer.wrap(mBuffer)
                sendAudioFrame(buffer, readBytes, endOfStream)
            }
        }
    }

    @Synchronized
    fun detachRecorder() {
        // The flag is set and the thread interrupted before the AudioRecord is stopped and
        // released, so the read loop can finish.
        mAudioLoopExited = true
        mAudioThread?.interrupt()
        if (mAudioRecord != null) {
            mAudioRecord!!.stop()
            mAudioRecord!!.release()
        }
        audioJob?.cancel()
        audioJob = null
        mediaRecorder?.stopRecording()
        mAudioThread = null
        mAudioRecord = null
        // Detaches the encoder surface so the display stops rendering into it.
        virtualDisplay?.surface = null
    }

    /**
     * Used by pause through stopRecorder; releases the display before stopping the projection and
     * drops all three references.
     */
    private fun stopProjection() {
        detachRecorder()
        virtualDisplay?.release()
        projection?.stop()
        virtualDisplay = null
        projection = null
        mediaRecorder = null
    }

    fun sendAudioFrame(byteBuffer: ByteBuffer, size: Int, isEnd: Boolean) {
        val recorder = mediaRecorder
        // Frames are dropped unless an encoder exists, is recording, and the source is exactly
        // Mic.
        if (recorder != null && recorder.isRecording) {
            if (preference?.audioSource == AudioSource.Mic) {
                recorder.audioFrameAvailable(byteBuffer, size, isEnd)
            }
        }
    }

    /**
     * Returns fractional insets from each screen edge rather than coordinates. For a 1000x2000
     * screen and a rect with x=100, y=200, width 500 and height 1000, the result is left 0.1, top
     * 0.1, right (1000-600)/1000=0.4 and bottom (2000-1200)/2000=0.4. A null frame gives all
     * zeros, meaning no crop.
     */
    private fun getCropRect(cropRect: RecordingFrame?): RectF {
        val size = Size(Utils.getScreenWidth(context), Utils.getRealHeight(context))
        return if (cropRect != null) {
            RectF(
                cropRect.rect.x.toFloat() / Utils.getScreenWidth(context), //absLeft
                cropRect.rect.y.toFloat() / size.height, //absTop
                (size.width - (cropRect.rect.width + cropRect.rect.x)).toFloat() / size.width, //absRight
                (size.height - (cropRect.rect.height + cropRect.rect.y)).toFloat() / size.height, //absBottom
            )
        } else {
            RectF(0f, 0f, 0f, 0f)
        }
    }

    private fun getResultCode(intent: Intent): Int {
        // Defaults to 0 when the extra is missing.
        return intent.getIntExtra("com.lorromex.app.extra_result_code", 0)
    }

    private fun getData(intent: Intent): Intent? {
        // Returns null when the extra is missing, and in that case configureMediaProjection makes
        // no projection.
        return intent.getParcelableExtra("com.lorromex.app.extra_data")
    }
}
