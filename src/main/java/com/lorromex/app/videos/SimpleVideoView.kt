/*
 * Wraps a VideoView with a play icon and reports the playback position while the video plays.
 * initialize must run first: it loads the video, and its prepared callback leaves the player
 * paused at the start. start and stop switch playback, the icon and a TimeAnimator that feeds
 * onPositionChangedListener. A tap on either the video or the icon flips between the two.
 */
package com.lorromex.app.videos

import android.animation.TimeAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.databinding.SimpleVideoViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.model.Video

class SimpleVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = SimpleVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var video: Video? = null
    private var timeAnimator: TimeAnimator? = null
    /**
     * Set by the completion callback and cleared at the end of start. start reads it through
     * startEmitPosition before clearing it, so a replay after the end reports positions from 0.
     */
    private var isCompleted = false

    var onPositionChangedListener: (Long) -> Unit = {}

    init {
        val customValue = {
            if (binding.videoView.isPlaying) stop() else start()
        }
        binding.videoView.setOnClickListener { customValue() }
        binding.playIcon.setOnClickListener { customValue() }
    }

    fun initialize(video: Video) {
        this.video = video
        binding.videoView.setVideoURI(video.parseUri())
        binding.videoView.videoSize = video.getSize()
        // Starting and then pausing at once leaves the prepared video paused with the play icon
        // showing, and seekTo(0) puts it at the beginning.
        binding.videoView.setOnPreparedListener {
            start()
            stop()
            seekTo(0)
        }
        binding.videoView.setOnCompletionListener {
            isCompleted = true
            stopEmitPosition()
            showPlayIcon()
        }
        // Returning true marks the error as handled, so VideoView does not go on to call the
        // completion callback.
        binding.videoView.setOnErrorListener { _, _, _ ->
            true
        }
    }

    fun start() {
        binding.videoView.start()
        startEmitPosition()
        hidePlayIcon()
        isCompleted = false
    }

    fun stop() {
        stopEmitPosition()
        binding.videoView.pause()
        showPlayIcon()
    }

    /**
     * stop runs first, so the position animator is cancelled and the icon shown before playback is
     * torn down.
     */
    fun release() {
        stop()
        binding.videoView.suspend()
        binding.videoView.stopPlayback()
    }

    fun seekTo(positionMs: Long) {
        // VideoView takes an Int millisecond position, so the Long is narrowed here.
        binding.videoView.seekTo(positionMs.toInt())
    }

    private fun hidePlayIcon() {
        binding.playIcon.gone()
    }

    private fun showPlayIcon() {
        binding.playIcon.show()
    }

    private fun startEmitPosition() {
        val video = video ?: return

        // After completion the count restarts at 0; otherwise it resumes from the player's current
        // position.
        val currentPlayTime: Long = if (isCompleted) 0 else binding.videoView.currentPosition.toLong()
        timeAnimator?.cancel()
        timeAnimator = TimeAnimator().also { animator ->
            animator.setCurrentPlayTime(currentPlayTime)
            animator.setDuration((video.durationMs - currentPlayTime).coerceAtLeast(0))
            // totalTime counts from this animator's own start, so the base is added. Resuming at
            // 3000 ms, the listener gets 3500 after 500 ms.
            animator.setTimeListener { _, totalTime, _ ->
                onPositionChangedListener(currentPlayTime + totalTime)
            }
            animator.start()
        }
    }

    private fun stopEmitPosition() {
        timeAnimator?.cancel()
        timeAnimator = null
    }
}
