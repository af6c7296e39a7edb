/*
 * Hosts a CameraX preview and video recorder in a layout, bound to a lifecycle owner. Nothing
 * binds until setLifecycleOwner supplies an owner. After that, changing facing or cameraId, or
 * calling restart, reruns startCamera. That call unbinds everything and rebinds the preview plus a
 * fresh VideoCapture on the main thread. takeVideo records through that VideoCapture, and
 * captureListener turns recorder events into CameraListener calls. stopVideo only requests the
 * stop; the result arrives later as a Finalize event.
 */
package com.lorromex.app.recording.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.lorromex.app.databinding.CameraxViewBinding
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.recording.BubbleManager
import java.io.File

class CameraXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates through BubbleManager.createDisplayContext instead of the view's own context,
     * attaching the layout to this view.
     */
    private val binding =
        CameraxViewBinding.inflate(
            LayoutInflater.from(BubbleManager.createDisplayContext(context)),
            this,
            true
        )

    // Front camera is the default.
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Requested on the first startCamera call that has an owner, then reused by every rebind.
     */
    private val cameraProviderFuture by lazy { ProcessCameraProvider.getInstance(context) }

    private var videoCapture: VideoCapture<Recorder>? = null
    private var activeRecording: Recording? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var cameraListener: CameraListener? = null

    var isChangingState: Boolean = false
        private set

    var isOpened: Boolean = false
    var audio: Audio = Audio.MONO
    var maxAmplitude = 1
    var facing: Facing = Facing.FRONT
        set(value) {
            field = value
            // This replaces any camera-id selector, so whichever of facing or cameraId was
            // assigned last decides the camera.
            cameraSelector = when (field) {
                Facing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
                Facing.BACK ->  CameraSelector.DEFAULT_BACK_CAMERA
            }
            startCamera()
        }

    var cameraId: String = "1"
        set(value) {
            field = value
            // The default "1" never reaches the selector; only an assignment runs this setter. An
            // id no camera matches makes the bind fail, which is reported through onCameraError.
            cameraSelector = CameraSelector.Builder()
                .addCameraFilter(CameraIdFilter(cameraId))
                .build()
            startCamera()
        }


    init {
        // COMPATIBLE renders through a TextureView, so view transforms such as flip's scaleX
        // mirroring apply to the preview.
        binding.viewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
    }

    fun addCameraListener(cameraListener: CameraListener) {
        this.cameraListener = cameraListener
    }

    fun restart() {
        startCamera()
    }

    fun flip() {
        // Mirrors only the on-screen preview; recorded frames are unaffected.
        binding.viewFinder.scaleX = -1f
    }

    fun unFlip() {
        binding.viewFinder.scaleX = 1f
    }

    var isTakingVideo = false

    /**
     * If no VideoCapture has been bound yet, the safe-call chain ends in null and no recording or
     * error callback happens.
     */
    fun takeVideo(outFile: File) {
        // File output options for our recorder
        try {
            val mediaStoreOutputOptions =
                FileOutputOptions.Builder(outFile).build()
            // Configure the recorder and start recording to the output file.
            activeRecording =
                videoCapture?.output?.prepareRecording(context, mediaStoreOutputOptions).apply {
                    // The result of withAudioEnabled is discarded, so this relies on it updating
                    // the same pending recording.
                    if (audio != Audio.OFF) {
                        this?.withAudioEnabled()
                    }
                }?.start(ContextCompat.getMainExecutor(context), captureListener)
            isTakingVideo = true
        } catch (e: Exception) {
            cameraListener?.onCameraError(CameraException(e.message ?: "Can not start recording"))
        }
    }

    /**
     * CameraX Recording unique Listener. All camera events will be delegated from here.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Start) {
            cameraListener?.onVideoRecordingStart()
        } else if (event is VideoRecordEvent.Finalize) {
            val path = event.outputResults.outputUri.path
            // Success needs no recorder error and an existing file at the URI's path; an error
            // event still goes to onCameraError even if a file was written.
            if (!event.hasError() && !path.isNullOrEmpty() && File(path).exists()) {
                cameraListener?.onVideoTaken(VideoResult(File(path)))
            } else {
                cameraListener?.onCameraError(
                    CameraException(
                        event.cause?.message ?: "Recording file not found!",
                        event.cause
                    )
                )
                CrashlyticsHelper.d(event.cause ?: Exception("Recording file not found!"))
            }
            // Cleared only on Finalize, so it stays true between stopVideo and the recorder
            // finishing.
            isTakingVideo = false
        }
    }

    fun stopVideo() {
        // Clearing the reference makes repeated calls no-ops; the outcome still comes through
        // captureListener.
        activeRecording?.stop()
        activeRecording = null
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        startCamera()
    }


    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        val lifecycleOwner = lifecycleOwner ?: return

        // Each call queues its own bind on the main thread, so several setter calls in a row
        // rebind once per call, in order.
        cameraProviderFuture.addListener({
            val errorReason = "Can not start camera"
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            try {
                // A new Recorder is built on every rebind; if building throws, the previous
                // videoCapture stays and binding continues.
                videoCapture = videoCaptureUseCase()
            } catch (e: Exception) {
                cameraListener?.onCameraError(CameraException(e.message ?: errorReason))
            }

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                val preview = previewUseCase()
                val useCaseGroup =
                    UseCaseGroup.Builder().addUseCase(preview).apply {
                        videoCapture?.let(::addUseCase)
                        // Sharing the view finder's viewport crops preview and video to the same
                        // region; before layout it may be null and is skipped.
                        binding.viewFinder.viewPort?.let(::setViewPort)
                    }.build()
                cameraProvider.bindToLifecycle(
                    lifecycleOwner, cameraSelector, useCaseGroup
                )
                isOpened = true

            } catch (exc: Exception) {
                cameraListener?.onCameraError(CameraException(exc.message ?: errorReason))
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun previewUseCase(): Preview {
        val preview: Preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        return preview
    }

    private fun videoCaptureUseCase(): VideoCapture<Recorder> {
        // Tries FHD, then HD, then SD; if none is supported, it takes the closest quality above
        // FHD, then the closest below it.
        val qualitySelector = QualitySelector.fromOrderedList(
            listOf(Quality.FHD, Quality.HD, Quality.SD),
            FallbackStrategy.higherQualityOrLowerThan(Quality.FHD)
        )
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        return VideoCapture.withOutput(recorder)
    }

    fun destroy() {
    }

}
