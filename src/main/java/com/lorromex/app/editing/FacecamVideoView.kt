/*
 * Overlays a facecam clip on the editor preview, placing it by keyframes that hold a position in
 * main-video coordinates for each main-video time. setVideo must come before setBounds so the
 * scales can be computed, and both must come before seekTo. seekTo moves the view, shows or hides
 * it, and seeks or starts the inner player at the offset from the first keyframe. Setting
 * facecamFile prepares the player asynchronously, and release tears it down.
 */
package com.lorromex.app.editing

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorromex.app.R
import com.lorromex.app.editing.facecam.FacecamFrame
import com.lorromex.app.model.Video
import com.yqritc.scalablevideoview.ScalableVideoView

import java.io.File

import timber.log.Timber

class FacecamVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    private var videoView: ScalableVideoView? = null
    var facecamFile: File? = null
        set(file) {
            field = file
            // Only a non-null file loads a source; assigning null leaves whatever the player
            // already holds.
            if (file != null) setUpMediaPlayer()
        }
    var keyframes: MutableList<FacecamFrame> = mutableListOf()
        set(frames) {
            field = frames
            if (frames.size >= 1) {
                // Span from first to last keyframe; frames at 2000 and 9000 ms give 7000. An empty
                // list keeps the previous duration.
                durationMs = frames.last().videoPositionMs - firstKeyFrame.videoPositionMs
            }
        }
    private var durationMs: Long = 0
    private var video: Video? = null
    private var videoScaleX = 0f
    private var videoScaleY = 0f
    private var boundRec: RectF? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.facecam_video, this, true)
        videoView = findViewById(R.id.videoView)
    }

    fun setVideo(video: Video) {
        this.video = video
    }

    fun setBounds(rect: RectF) {
        boundRec = rect
        video?.getSize()?.let { size ->
            videoScaleX = size.width / rect.width()
            videoScaleY = size.height / rect.height()
        }
    }

    fun seekTo(positionMs: Long, play: Boolean = false) {
        var controlVisible = false
        // Needs at least one keyframe, because firstKeyFrame reads index 0.
        if (positionMs in firstKeyFrame.videoPositionMs..(firstKeyFrame.videoPositionMs + durationMs)) {
            for ((index, frame) in keyframes.withIndex()) {
                val nextFrame = keyframes.getOrNull(index + 1)
                // The first frame whose span holds the position wins, and there is no
                // interpolation. With frames at 2000 and 5000, a position of 5000 still picks the
                // 2000 frame.
                if (frame.videoPositionMs <= positionMs &&
                    (nextFrame == null || positionMs <= nextFrame.videoPositionMs)
                ) {
                    setPosition(frame)
                    visibility = VISIBLE
                    controlVisible = true
                    break
                }
            }

            // Offset into the facecam clip; 6500 with the first keyframe at 2000 seeks to 4500 ms.
            val diffPosMs = positionMs - firstKeyFrame.videoPositionMs
            if (diffPosMs >= 0) {
                if (play) {
                    // A player that is already playing is not reseeked, so it runs on from where
                    // it is.
                    if (videoView?.isPlaying == false) {
                        videoView?.seekTo(diffPosMs.toInt())
                        videoView?.start()
                    }
                } else {
                    pausePlayer()
                    videoView?.seekTo(diffPosMs.toInt())
                }
            }
        }
        // Outside the keyframe span, or if no frame matched, the overlay is hidden.
        if (!controlVisible) visibility = INVISIBLE

        Timber.d(positionMs.toString())
        Timber.d(keyframes.toString())
        Timber.d("${visibility == VISIBLE} $controlVisible")
    }

    fun pausePlayer() {
        videoView?.let { videoView ->
            if (videoView.isInitialized && videoView.isPlaying) {
                videoView.pause()
            }
        }
    }

    private val firstKeyFrame: FacecamFrame
        get() = keyframes[0]

    private fun setUpMediaPlayer() {
        try {
            videoView?.run {
                // The source is set first, then prepared off the calling thread.
                setDataSource(videoView?.context, Uri.fromFile(facecamFile))
                prepareAsync()
            }
        } catch (e: Exception) {
            Timber.e("Facecam: failed to set video source: ${e.message}")
        }
    }

    private fun setPosition(facecamFrame: FacecamFrame) {
        getUIPoint(facecamFrame.videoPoint).apply {
            this@FacecamVideoView.x = x
            this@FacecamVideoView.y = y
        }
    }

    private fun getUIPoint(videoPoint: PointF): PointF {
        // Divides by the scale to go from video to screen pixels, then adds the bounds offset. An
        // x of 800 at scale 4 with left 40 gives 240. This needs setBounds to have run first.
        return PointF(
            videoPoint.x / videoScaleX + boundRec!!.left,
            videoPoint.y / videoScaleY + boundRec!!.top,
        )
    }

    fun release() {
        videoView?.let { videoView ->
            if (videoView.isInitialized) {
                // Pauses, then stops, then releases, and only for an initialized player.
                if (videoView.isPlaying) videoView.pause()
                videoView.stop()
                videoView.release()
            }
        }
    }

}
