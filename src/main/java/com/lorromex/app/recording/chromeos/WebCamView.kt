/*
 * Wraps a camera widget inflated from a layout binding. Setup calls such as camera choice, facing,
 * audio and lifecycle go straight to the widget, and its listener events become the simpler
 * Callback. Recording writes to a file the caller supplies and ends with stopRecording, after
 * which the file arrives through onSuccess. gone hides the view by moving it off screen instead of
 * changing its visibility, and show puts it back at the saved position.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.lorromex.app.databinding.WebcamViewBinding
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.BubbleManager
import com.lorromex.app.recording.camera.Audio
import com.lorromex.app.recording.camera.CameraException
import com.lorromex.app.recording.camera.CameraListener
import com.lorromex.app.recording.camera.CameraOptions
import com.lorromex.app.recording.camera.Facing
import com.lorromex.app.recording.camera.VideoResult
import java.io.File
import timber.log.Timber

class WebCamView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var callback: Callback? = null

    /**
     * These read straight from the camera widget, so their values reflect its live state.
     */
    val maxAmplitude get() = binding.cameraView.maxAmplitude
    val isChangingState get() = binding.cameraView.isChangingState
    val isOpened get() = binding.cameraView.isOpened

    private var previousPosition: PointF? = null
    private val offscreenOffset = 9999F

    /**
     * The getter reads the widget, so the backing field only holds the last value set here.
     */
    var facing: Facing = Facing.FRONT
        get() = binding.cameraView.facing
        set(value) {
            field = value
            binding.cameraView.facing = value
        }

    var audioSource = AudioSource.Mic
        set(value) {
                // Any source other than None records one mono audio channel.
                if (value == AudioSource.None) {
                    binding.cameraView.audio = Audio.OFF
                } else {
                    binding.cameraView.audio = Audio.MONO
                }
            field = value
        }

    var enableWatermark: Boolean = false

    /**
     * Events that arrive while callback is null are dropped, and errors are also logged.
     */
    private val cameraListener = object : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
            callback?.onOpened()
        }

        override fun onVideoTaken(result: VideoResult) {
            callback?.onSuccess(result.file)
        }

        override fun onCameraError(exception: CameraException) {
            callback?.onFailure()
            Timber.d("onCameraError: $exception")
        }

        override fun onVideoRecordingStart() {
        }
    }

    private lateinit var binding: WebcamViewBinding

    init {
        // Inflates with the display context from BubbleManager instead of the view's own context.
        binding = WebcamViewBinding.inflate(LayoutInflater.from(BubbleManager.createDisplayContext(context)), this, true)
        binding.cameraView.addCameraListener(cameraListener)
    }

    fun changeCamera(camera: CameraItem) {
        binding.cameraView.cameraId = camera.id
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        binding.cameraView.setLifecycleOwner(lifecycleOwner)
    }

    fun startRecording(outputFile: File) {
        binding.cameraView.takeVideo(outputFile)
    }

    fun stopRecording() {
        binding.cameraView.stopVideo()
    }

    fun flip() {
        binding.cameraView.flip()
    }

    fun unFlip() {
        binding.cameraView.unFlip()
    }

    fun restart() {
        binding.cameraView.restart()
    }

    fun onConfigurationChanged() {
        binding.cameraView.restart()
    }

    fun show() {
        // Restores the position only when both coordinates still sit at the offscreen value, which
        // is the case after gone has moved the view.
        if (x == offscreenOffset && y == offscreenOffset) {
            x = previousPosition?.x!!
            y = previousPosition?.y!!
            invalidate()
        }
        visibility = View.VISIBLE
    }

    fun gone() {
        // Skips a view that is already off screen, so previousPosition keeps the last on-screen
        // spot and is not overwritten with 9999.
        if (x != offscreenOffset) {
            if (y != offscreenOffset) {
                val currentPosition = PointF(x, y)
                x = offscreenOffset
                y = offscreenOffset
                previousPosition = currentPosition
                invalidate()
            }
        }
    }

    interface Callback {
        fun onOpened()
        fun onSuccess(file: java.io.File)
        fun onFailure()
    }
}
