package com.lorromex.app.editing.facecam

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FacecamBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.model.Video
import com.lorromex.app.recording.camera.CameraException
import com.lorromex.app.recording.camera.CameraListener
import com.lorromex.app.recording.camera.CameraOptions
import com.lorromex.app.recording.camera.Facing
import com.lorromex.app.recording.camera.VideoResult
import java.io.File

/**
 * The camera preview the user drags over the video and records a facecam take with. While a take
 * records, every position the preview is dragged to is kept as a keyframe: where it was in the
 * main video's pixels, at which position of the main video.
 */
class FacecamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnStoppedRecordListener {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    private val binding = FacecamBinding.inflate(LayoutInflater.from(context), this, true)
    private val isPreview: Boolean

    /** The file of the last take; set when a take is prepared. */
    var facecamFile: File? = null
        private set

    /** Positions of the last take, the first at its start and the last at its end. */
    var keyframes: MutableList<FacecamFrame> = mutableListOf()
        private set

    private var video: Video? = null
    private var boundRec: RectF? = null
    private var videoScaleX = 1f
    private var videoScaleY = 1f

    private var isRecording = false
    private var recordStartVideoPositionMs = 0L
    private var recordStartUptimeMs = 0L

    private var onStartedRecord: () -> Unit = {}
    private var onStoppedRecordListener: OnStoppedRecordListener? = null
    private var onDragging: (Float, Float) -> Unit = { _, _ -> }
    private var onStartDrag: () -> Unit = {}

    private var lastRawX = 0f
    private var lastRawY = 0f

    private val cameraListener = object : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {}

        override fun onVideoRecordingStart() {
            isRecording = true
            recordStartUptimeMs = SystemClock.uptimeMillis()
            addKeyframe()
            binding.recordingText.show()
            onStartedRecord()
        }

        override fun onVideoTaken(result: VideoResult) {
            facecamFile = result.file
            binding.recordingText.gone()
            onStoppedRecordListener?.onSuccess()
        }

        override fun onCameraError(exception: CameraException) {
            isRecording = false
            binding.recordingText.gone()
            onStoppedRecordListener?.onError(exception.cause ?: Exception(exception.reason))
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FacecamView)
        isPreview = a.getBoolean(R.styleable.FacecamView_isPreview, false)
        a.recycle()
        if (isPreview) binding.resizeHandler.gone()
        binding.recordingText.gone()
        binding.cameraView.addCameraListener(cameraListener)
        binding.dragHandler.setOnTouchListener { _, event -> handleDrag(event) }
    }

    fun initialize(lifecycleOwner: LifecycleOwner) {
        binding.cameraView.setLifecycleOwner(lifecycleOwner)
    }

    fun setVideo(video: Video) {
        this.video = video
    }

    /**
     * The rectangle the video fills on screen; the preview stays inside it. Call setVideo first.
     */
    fun setBounds(rect: RectF) {
        boundRec = rect
        video?.getSize()?.let { size ->
            videoScaleX = size.width / rect.width()
            videoScaleY = size.height / rect.height()
        }
    }

    fun setFacing(facing: Facing) {
        binding.cameraView.facing = facing
    }

    fun setOnStartedRecordListener(listener: () -> Unit) {
        onStartedRecord = listener
    }

    fun setOnStoppedRecordListener(listener: OnStoppedRecordListener) {
        onStoppedRecordListener = listener
    }

    fun setOnDragging(listener: (Float, Float) -> Unit) {
        onDragging = listener
    }

    fun setOnStartDrag(listener: () -> Unit) {
        onStartDrag = listener
    }

    /**
     * Gets a new file and keyframe list ready for the next take.
     */
    fun prepareRecord() {
        facecamFile = FileManager(context).createInternalRecordingVideoFile()
        keyframes = mutableListOf()
    }

    /**
     * Starts the take against the main video at its position positionMs; the started listener is
     * called once the camera is recording.
     */
    fun startRecord(positionMs: Long, video: Video) {
        setVideo(video)
        recordStartVideoPositionMs = positionMs
        if (facecamFile == null) prepareRecord()
        binding.cameraView.takeVideo(facecamFile!!)
    }

    /**
     * Ends the take; the stopped listener hears when its file is written.
     */
    fun stopRecord() {
        if (!isRecording) return
        addKeyframe()
        isRecording = false
        binding.cameraView.stopVideo()
    }

    /**
     * Forgets the last take; its file and keyframes stay with whoever took them.
     */
    fun reset() {
        isRecording = false
        facecamFile = null
        keyframes = mutableListOf()
    }

    fun pause() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({ providerFuture.get().unbindAll() }, ContextCompat.getMainExecutor(context))
    }

    fun resume() {
        binding.cameraView.restart()
    }

    fun destroy() {
        stopRecord()
        binding.cameraView.destroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleDrag(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                onStartDrag()
            }
            MotionEvent.ACTION_MOVE -> {
                var newX = x + event.rawX - lastRawX
                var newY = y + event.rawY - lastRawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                boundRec?.let { bounds ->
                    newX = newX.safeCoerceIn(bounds.left, bounds.right - width)
                    newY = newY.safeCoerceIn(bounds.top, bounds.bottom - height)
                }
                x = newX
                y = newY
                if (isRecording) addKeyframe()
                onDragging(x, y)
            }
        }
        return true
    }

    /**
     * Keeps where the preview is now, in the main video's pixels, at the main video's current
     * position (the player runs at normal speed while a take records).
     */
    private fun addKeyframe() {
        val bounds = boundRec ?: return
        val elapsedMs = SystemClock.uptimeMillis() - recordStartUptimeMs
        keyframes.add(
            FacecamFrame(
                uiPositionMs = elapsedMs,
                videoPositionMs = recordStartVideoPositionMs + elapsedMs,
                videoPoint = PointF((x - bounds.left) * videoScaleX, (y - bounds.top) * videoScaleY),
                isKeyFrame = true
            )
        )
    }
}
