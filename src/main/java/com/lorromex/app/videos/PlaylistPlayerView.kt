/*
 * Plays a Playlist's video segments back to back in one ExoPlayer and sizes, crops and rotates the
 * TextureView to fit this FrameLayout. setPlaylist releases any old player, then
 * setPlaylistInternal and initialize build a ConcatenatingMediaSource in which image-backed
 * segments repeat loopCount times and other segments are clipped to their extreme. getSeekPosition
 * turns a playlist-wide millisecond position into a timeline window and offset, and
 * currentPosition turns the player's window and offset back into a playlist position limited by
 * extreme under the current ExtremeMode. Starting playback runs a TimeAnimator that reports the
 * position on every frame and keeps the voice and music tracks in step. The playlist, player,
 * extreme, normalVolume and rotation scale are state shared by all of these paths.
 */
package com.lorromex.app.videos

import android.animation.Animator
import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.util.SizeF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.VideoPlayerBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.editing.timeline.ExtremeMode
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.show
import com.lorromex.app.extension.showFrameAtTime
import com.lorromex.app.extension.toSizeF
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.PlaylistChangedStatus
import com.lorromex.app.model.Video
import com.lorromex.app.model.getPlaylistChangedStatus
import com.lorromex.app.recording.BubbleManager

import io.reactivex.Single

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that View inflation from
 * code and XML needs.
 */
class PlaylistPlayerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attributeSet, defStyleAttr) {

  /**
   * Volume to restore when original audio is kept; a value of 0 means saveNormalVolume has not yet
   * captured the player's own volume.
   */
  private var normalVolume = 0f
  private var playlist: Playlist? = null
  /**
   * Counts prepare retries after player errors; release resets it to 0.
   */
  protected var retryCount = 0
  protected var shouldShowPlayIcon = true
  /**
   * One-shot flag that makes setPlaylist rebuild the player even for an unchanged playlist; every
   * setPlaylist with a main segment clears it.
   */
  var forceInitialize: Boolean = false

  /**
   * Trim caps the reported position at extreme.endMs; Cut treats the span between extreme.startMs
   * and extreme.endMs as skipped.
   */
  var extremeMode: ExtremeMode = ExtremeMode.Trim
  private var clickToPlayEnabled = true

  var onPositionChangedListener: ((Long) -> Unit) = {}
  private var timeAnimator: TimeAnimator? = null
  var onPlayerStateChangedListener: ((PlayerState) -> Unit) =
    {}
  var onPlayerStoppedListener: () -> Unit = {}
  var onPlayerViewClickListener: (Boolean) -> Unit = {}
  var onPlayerSizeChangedListener: ((SizeF) -> Unit) = {}

  var onDpadKeyEvent: DpadKeyEvent? = null

  var onArbitraryKeyEvent: ArbitraryKeyEvent? = null

  var sizeIsRotatePlayer: ((PointF) -> Unit) = {}
  protected var playerBgDrawable: Drawable? = null
  /**
   * Scale last applied to playerWrapper by rotate; scaledPlayerSize multiplies by it.
   */
  private var currentScaleX = 1F
  private var currentScaleY = 1F

  val fileManager = FileManager(context)

  var player: ExoPlayer? = null

  /**
   * Assigned to the full playlist duration in initialize; reading it before the first initialize
   * throws UninitializedPropertyAccessException.
   */
  protected lateinit var extreme: Extreme

  protected val dataSourceFactory = DefaultDataSourceFactory(
    context, Util.getUserAgent(
      context, context.getString(R.string.app_name)
    )
  )

  /**
   * Reacts to each size the decoder reports by refitting the layout and texture transform; the
   * work is posted so it runs on the view's thread after pending layout.
   */
  private val videoListener = object : VideoListener {
    override fun onVideoSizeChanged(
      width: Int,
      height: Int,

      unappliedRotationDegrees: Int,

      pixelWidthHeightRatio: Float
    ) {
      playlist?.let { pl ->
        binding.exoPlayerView.post {
          val videoSize =
            pl.mainVideo.getSize(
              fileManager
            ).toSizeF()
          // Fits the main video's aspect ratio into this view's size and also writes that size
          // into exoPlayerView's layout params.
          var scaledSize =
            updatePlayerSize(
              videoSize, initialPlayerSize
            )

          pl.currVideoSize =
            Size(
              width, height
            ).toSizeF()

          // Fits the decoded frame inside scaledSize, so when the decoded aspect differs from the
          // main video the matrix squeezes one axis and centres it. For example, scaledSize
          // 1000x500 with a square frame gives baseSize 500x500, scaleX 0.5, scaleY 1 and
          // translateX 250.
          val baseSize = calculatePlayerSize(
            pl.currVideoSize,
            scaledSize
          )

          val scaledWidth = baseSize.width
          val scaleX =
            baseSize.width / scaledSize.width
          val scaleY =
            baseSize.height / scaledSize.height

          val matrix = Matrix()
          matrix.postScale(
            scaleX, scaleY
          )

          val translateX =
            (scaledSize.width - scaledWidth) / 2
          val translateY =
            (scaledSize.height - baseSize.height) / 2
          matrix.postTranslate(
            translateX, translateY
          )

          binding.exoPlayerView.setTransform(
            matrix
          )

          // With a crop, the layout is refitted to the crop's aspect ratio, and crop() later posts
          // a transform that replaces the one set above.
          pl.cropRect?.let { cropRect ->
            val cropSize = SizeF(
              cropRect.width.toFloat(),
              cropRect.height.toFloat()
            )
            scaledSize = updatePlayerSize(
              cropSize, initialPlayerSize
            )
            crop(
              PointF(
                cropRect.x.toFloat(),
                cropRect.y.toFloat()
              ),
              cropSize, videoSize,
              scaledWidth / scaledSize.width,
              (scaledSize.width - scaledWidth) / 2
            )
          }

          // isForce reapplies the wrapper's current rotation, so the rotation scale is recomputed
          // for the new size even when the angle is unchanged.
          rotate(
            binding.playerWrapper.rotation,
            scaledSize, false, true
          )
          onPlayerSizeChangedListener.invoke(
            scaledSize
          )
          // At the start and not playing, the thumbnail is sized to match the player; otherwise
          // the overlay is hidden because video frames are already showing.
          if (shouldLoadThumbnail()) {
            binding.thumbnail.layoutParams.apply {
              this.width = scaledSize.width.toInt()
              this.height = scaledSize.height.toInt()
              binding.thumbnail.layoutParams =
                this
            }
          } else {
            hidePlayerOverlay()
          }
        }
      }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onRenderedFirstFrame() {}
  }

  /**
   * Kotlin runs property initializers and init blocks in source order, so binding must be declared
   * above the init block that uses it; videoListener only touches it later, inside callbacks.
   */
  private val binding = VideoPlayerBinding.inflate(
    LayoutInflater.from(
      context
    ), this, true
  )

  /**
   * Style attributes are read first because they decide the background drawable and whether the
   * play icon may ever be shown.
   */
  init {
    configureStyleAttrs(attributeSet)

    binding.playerContainer.background = playerBgDrawable

    if (!shouldShowPlayIcon) {
      hidePlayIcon()
    }
    focus()
  }

  /**
   * A MATCH_PARENT (-1) layout param falls back to the measured size; an explicit size is used as
   * is. Either value is then multiplied by the rotation scale.
   */
  val scaledPlayerSize: SizeF
    get() = SizeF(
      (if (binding.exoPlayerView.layoutParams.width == LayoutParams.MATCH_PARENT)
        binding.exoPlayerView.width else binding.exoPlayerView.layoutParams.width) * currentScaleX,
      (if (binding.exoPlayerView.layoutParams.height == LayoutParams.MATCH_PARENT)
        binding.exoPlayerView.height else binding.exoPlayerView.layoutParams.height) * currentScaleY
    )

  /**
   * Reflects playWhenReady only, so it is also true while the player is buffering or has ended
   * without being paused.
   */
  val isPlaying: Boolean
    get() = player?.playWhenReady == true

  val isInitialized
    get() = player != null

  /**
   * This view's measured size, which is 0x0 before the first layout.
   */
  private val initialPlayerSize: SizeF
    get() = SizeF(
      width.toFloat(), height.toFloat()
    )

  /**
   * Resizes the layout to fit cropSize, then scales the texture so that only the crop region fills
   * it. Example: main width 1920, crop width 960 and fitted width 500 give cropSizeScaledWidth
   * 1000; crop x 480 then shifts the frame left by 480/1920*1000 = 250.
   */
  private fun crop(
    cropPosition: PointF, cropSize: SizeF,
    mainVideoSize: SizeF, widthScale: Float,
    widthOffset: Float
  ) {
    val scaledSize =
      updatePlayerSize(
        cropSize, initialPlayerSize
      )

    binding.exoPlayerView.post {
      val cropSizeScaledWidth = scaledSize.width / (cropSize.width / mainVideoSize.width)
      val cropSizeScaledHeight = scaledSize.height / (cropSize.height / mainVideoSize.height)
      // TextureView stretches its content to the view bounds, so dividing by the view's width
      // turns the wanted drawn width into a scale factor.
      val scaleX = cropSizeScaledWidth / binding.exoPlayerView.width
      val scaleY = cropSizeScaledHeight / binding.exoPlayerView.height
      val matrix = Matrix()
      matrix.postScale(
        scaleX, scaleY
      )

      val translateX = cropPosition.x / mainVideoSize.width * cropSizeScaledWidth
      val translateY = cropPosition.y / mainVideoSize.height * cropSizeScaledHeight

      matrix.postTranslate(
        -translateX, -translateY
      )

      // Applied after the crop shift, so widthScale and widthOffset act on screen coordinates
      // rather than on video coordinates.
      matrix.postScale(
        widthScale, 1F
      )
      matrix.postTranslate(
        widthOffset, 0F
      )
      binding.exoPlayerView.setTransform(
        matrix
      )

      binding.exoPlayerView.invalidate()
      onPlayerSizeChangedListener.invoke(
        scaledSize
      )
    }
  }

  /**
   * Has a side effect: exoPlayerView's layout params take the fitted size before that size is
   * returned.
   */
  private fun updatePlayerSize(videoSize: SizeF, initialPlayerSize: SizeF): SizeF {
    val size =
      calculatePlayerSize(
        videoSize, initialPlayerSize
      ).apply playerSize@{
        binding.exoPlayerView.apply {
          layoutParams.apply {
            width = this@playerSize.width.toInt()
            height =
              this@playerSize.height.toInt()
            binding.exoPlayerView.layoutParams =
              this
          }
        }
      }
    return size
  }

  /**
   * Largest size with the aspect ratio of [videoSize] that fits into [initialPlayerSize].
   */
  private fun calculatePlayerSize(videoSize: SizeF, initialPlayerSize: SizeF): SizeF {
    val width = initialPlayerSize.width
    val height = initialPlayerSize.height
    val playerRatio = width / height
    val videoRatio = videoSize.width / videoSize.height
    return when {
      // Example: a 1000x500 player (ratio 2) with 16:9 video (ratio about 1.78) gives about
      // 889x500. A zero dimension yields an infinite or NaN ratio, which passes straight into the
      // result.
      playerRatio > videoRatio ->
        SizeF(
          videoRatio * height,
          height
        )

      playerRatio < videoRatio ->
        SizeF(
          width, width / videoRatio
        )

      else ->
        SizeF(
          width, height
        )
    }
  }

  /**
   * Without a backgroundDrawable attribute, bg_player_light is used. The shouldShowPlayIcon
   * attribute defaults to the field's current value, and recycle in finally returns the TypedArray
   * even if a read throws.
   */
  fun configureStyleAttrs(attrs: AttributeSet?) {
    context.obtainStyledAttributes(
      attrs, R.styleable.PlaylistPlayerView
    ).apply {
      try {
        playerBgDrawable = getDrawable(
          R.styleable.PlaylistPlayerView_backgroundDrawable
        ) ?: ContextCompat.getDrawable(
          context, R.drawable.bg_player_light
        )!!
        shouldShowPlayIcon = getBoolean(
          R.styleable.PlaylistPlayerView_shouldShowPlayIcon, shouldShowPlayIcon
        )
      } finally {
        recycle()
      }
    }
  }

  /**
   * Does nothing before any playlist is set; setPlaylist still rebuilds only if the playlist
   * changed or forceInitialize is set.
   */
  fun reinitialize() {
    setPlaylist(playlist ?: return)
  }

  /**
   * Tries full container width first and falls back to full height when that overflows. Example: a
   * 1080x1000 container with ratio 0.5625 gives 1080x1920, which is too tall, so 562x1000 is used.
   */
  fun fitParent() {
    playlist?.run {
      val mainVideoRatio = mainVideo.ratio(fileManager)
      var size = Size(
        binding.playerContainer.width, (binding.playerContainer.width / mainVideoRatio).toInt()
      )

      val maxSize =
        Size(
          (binding.playerContainer.height * mainVideoRatio).toInt(),
          binding.playerContainer.height
        )

      if ((size.width > binding.playerContainer.width || size.height > binding.playerContainer.height)) {
        size = maxSize
      }

      binding.exoPlayerView.apply {
        layoutParams.run {
          width = size.width
          height = size.height
          binding.exoPlayerView.layoutParams = this
        }
      }
    }
  }

  fun getDurationMs(): Long {
    return playlist?.clippingDurationMs() ?: 0
  }

  /**
   * Segments stay in order; a nested concatenation exposes each of its children as a separate
   * timeline window, so one image segment occupies loopCount windows. Without a playlist the
   * source is an empty concatenation.
   */
  fun createMediaSource(): BaseMediaSource {
    val segments = playlist?.segments
    val mediaSources: List<MediaSource> = if (playlist != null && segments != null) {
      segments.map {
        if (it.video.fromImage) {
          createLoopingMediaSource(it)
        } else {
          createClippingMediaSource(it)
        }
      }
    } else {
      emptyList()
    }
    return ConcatenatingMediaSource(*mediaSources.toTypedArray())
  }

  /**
   * ClippingMediaSource takes microseconds, while Extreme is in milliseconds.
   */
  private fun createClippingMediaSource(segment: VideoSegment): ClippingMediaSource {
    val (extremeStart, extremeEnd) = segment.extreme
    return ClippingMediaSource(
      ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
        createMediaItem(
          segment
        )
      ), extremeStart * 1000, extremeEnd * 1000
    )
  }

  /**
   * The same source is added loopCount times; a loopCount of 0 gives a concatenation with no
   * windows.
   */
  private fun createLoopingMediaSource(segment: VideoSegment): MediaSource {
    var loopingMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
      .createMediaSource(createMediaItem(segment))
    return ConcatenatingMediaSource().apply {
      repeat(
        segment.loopCount
      ) {
        addMediaSource(
          loopingMediaSource
        )
      }
    }
  }

  /**
   * The media id is the segment id, so currentPosition can find the segment behind a timeline
   * window.
   */
  private fun createMediaItem(segment: VideoSegment): MediaItem {
    return MediaItem.Builder().setUri(
      segment.video.parseUri()
    ).setMediaId(segment.id).build()
  }

  /**
   * Expands image segments into one copy per loop, matching the timeline windows, then lays out
   * each window's range on the playlist clock. Example: clipped durations 1000 and 2000 give
   * ranges (0,1000) and (1001,3001); 1500 maps to window 1, offset 499, and 5000 maps past the end
   * and returns null.
   */
  fun getSeekPosition(positionMs: Long): SeekPosition? {
    playlist?.let { pl ->
      val segments = pl.segments ?: return null
      val windowSegments =
        segments.fold(
          emptyList<VideoSegment>()
        ) { acc, videoSegment ->
          if (videoSegment.video.fromImage) {
            // Each loop copy spans the whole image duration, 0 to durationMs - 1.
            acc + (0 until videoSegment.loopCount).map {
              videoSegment.copy(
                extreme = Extreme(
                  startMs = 0,
                  endMs = videoSegment.durationMs - 1
                )
              )
            }
          } else {
            acc + videoSegment
          }
        }

      /**
       * Start and end position of every player window, placed one after another with 1 ms between them.
       */
      val durationSegments =
        windowSegments.foldIndexed(
          emptyList<Pair<Long, Long>>()
        ) { index, acc, segment ->
          if (index == 0) {
            acc + Pair(
              0L, segment.clippingDurationMs
            )
          } else {
            acc + Pair(
              acc[index - 1].second + 1, acc[index - 1].second + 1 + segment.clippingDurationMs
            )
          }
        }

      val windowIndex = durationSegments.binarySearch(
        positionMs
      )
      // A position past the last range yields index == size, and seeking is then skipped by the
      // caller.
      if (durationSegments.getOrNull(
          windowIndex
        ) == null
      ) {
        return null
      }

      val position = positionMs - durationSegments[windowIndex].first

      return SeekPosition(
        windowIndex, position
      )
    }

    return null
  }

  /**
   * Threshold past which startPlayerInternal rewinds before playing. In Cut mode it is 100 ms
   * before the total clipped duration; otherwise it is 100 ms before extreme.endMs, minus the
   * playlist's size, or extreme.endMs alone without a playlist.
   */
  fun calculateSafeExtremeEnd() = when (extremeMode) {
    ExtremeMode.Cut -> {
      playlist?.run { clippingDurationMs() - 100 } ?: 0L
    }

    else -> {
      playlist?.run { (extreme.endMs - 100) - size } ?: extreme.endMs
    }
  }

  /**
   * Rebuilds the playlist position from the window and offset. It subtracts the previous segments'
   * loopCount total from the window index to get the loop number inside the current segment, then
   * adds the previous clipped durations and whole loops. Example: previous clips summing 3000 with
   * loopCounts summing 2, window 4, durationMs 500 and offset 120 give 3000 + 2*500 + 120 = 4120.
   */
  fun currentPosition(): Long {
    return playlist?.run {
      val clippingPosition = player?.currentPosition ?: 0
      val windowIndex = player?.currentWindowIndex ?: 0
      val window = getWindow(
        windowIndex
      ) ?: return 0
      val currentVideoSegmentIndex = segments.indexOfFirst { it.id == window.mediaItem.mediaId }
      val currentSegment = segmentAt(
        currentVideoSegmentIndex
      ) ?: return 0
      val previousVideoSegments =
        segments.subList(
          0, currentVideoSegmentIndex
        )

      val loopedVideoSegmentsCount =
        previousVideoSegments.sumOf {
          it.loopCount
        }
      val currentShiftedWindowIndex = windowIndex - loopedVideoSegmentsCount
      val previousSegmentClippingDurations =
        previousVideoSegments.sumOf {
          it.clippingDurationMs.toInt()
        }

      val position = previousSegmentClippingDurations +
          (currentShiftedWindowIndex * currentSegment.durationMs) + clippingPosition

      // Trim caps at extreme.endMs, Cut reports any position inside (startMs, endMs] as endMs, and
      // any other mode reports 0.
      when (extremeMode) {
        ExtremeMode.Trim -> {
          return if (position > extreme.endMs) {
            extreme.endMs
          } else {
            position
          }
        }

        ExtremeMode.Cut -> {
          if (position > extreme.startMs && position <= extreme.endMs) {
            return extreme.endMs
          } else {
            return position
          }
        }

        else -> return 0
      }
    } ?: 0
  }

  fun mainVideo(): Video? {
    return playlist?.mainVideo
  }

  /**
   * Pauses without stopVoices or the stop listeners that stopPlayer calls.
   */
  fun stopVideo() {
    player?.playWhenReady = false
    showPlayIcon()
    stopEmitPosition()
  }

  /**
   * The position is read before release because, once the player is null, currentPosition falls to
   * 0; it is restored only when the change status is VideoDuplicated. A playlist without a main
   * segment is logged and ignored, and the previous one stays active.
   */
  fun setPlaylist(playlist: Playlist) {
    if (playlist.checkMainSegment()) {
      val playlistChangedStatus =
        getPlaylistChangedStatus(
          this.playlist, playlist
        )
      if (forceInitialize || playlistChangedStatus != PlaylistChangedStatus.UnChanged) {
        val currentPosition = currentPosition()
        stopPlayer(
          true
        )
        release()
        setPlaylistInternal(
          playlist
        )
        if (playlistChangedStatus == PlaylistChangedStatus.VideoDuplicated) {
          seekTo(
            currentPosition
          )
        }
      }
      forceInitialize = false

      if (shouldLoadThumbnail()) {
        loadThumbnail(
          playlist
        )
      }
    } else {
      CrashlyticsHelper.d(
        Exception(
          "No main segment in playlist size ${playlist.segments.size}"
        )
      )
    }
  }

  /**
   * Without a player, currentPosition is null rather than 0L, so this returns false.
   */
  fun shouldLoadThumbnail(): Boolean {
    return !(isPlaying && player?.playbackState == Player.STATE_READY) && player?.currentPosition == 0L
  }

  /**
   * Shows nothing when the playlist has no playable segment.
   */
  fun loadThumbnail(playlist: Playlist) {
    val firstPlayableSegment =
      playlist.firstPlayableSegment ?: return
    binding.thumbnail.showFrameAtTime(
      Uri.parse(firstPlayableSegment.video.uri), firstPlayableSegment.extreme.startMs * 1000
    )
  }

  /**
   * Jumps to the end of the current window or, when already there, to the end of the next one.
   * Returns true when there is no next window (nextWindowIndex is -1), including after the jump.
   */
  fun skipNext(): Boolean {
    player?.let { nonNullPlayer ->
      getWindow(nonNullPlayer.currentWindowIndex)?.let { window ->
        if (nonNullPlayer.currentPosition < window.durationMs) {
          nonNullPlayer.seekTo(nonNullPlayer.currentWindowIndex, window.durationMs)
          onPositionChangedListener.invoke(currentPosition())
        } else {
          getWindow(nonNullPlayer.nextWindowIndex)?.let { nextWindow ->
            nonNullPlayer.seekTo(nonNullPlayer.nextWindowIndex, nextWindow.durationMs)
            onPositionChangedListener.invoke(currentPosition())
          }
        }
      }
    }
    return player?.let { nonNullPlayer -> nonNullPlayer.nextWindowIndex == -1 } ?: run {
      false
    }
  }

  /**
   * Jumps to the start of the current window or, when already at 0, to the start of the previous
   * one; returns true when there is no previous window.
   */
  fun skipPrevious(): Boolean {
    player?.let { nonNullPlayer ->
      getWindow(nonNullPlayer.currentWindowIndex)?.let { window ->
        if (nonNullPlayer.currentPosition > 0) {
          nonNullPlayer.seekTo(nonNullPlayer.currentWindowIndex, 0)
          onPositionChangedListener.invoke(currentPosition())
        } else {
          getWindow(nonNullPlayer.previousWindowIndex)?.let {
            nonNullPlayer.seekTo(nonNullPlayer.previousWindowIndex, 0)
            onPositionChangedListener.invoke(currentPosition())
          }
        }
      }
    }
    return player?.let { nonNullPlayer -> nonNullPlayer.previousWindowIndex == -1 } ?: false
  }

  /**
   * Returns a fresh Window filled from the current timeline, or null for an out-of-range index or
   * a missing player.
   */
  private fun getWindow(windowIndex: Int): Timeline.Window? {
    return player?.let { nonNullPlayer ->
      if (windowIndex >= 0 && windowIndex < nonNullPlayer.currentTimeline.windowCount) {
        val outWindow = Timeline.Window()
        nonNullPlayer.currentTimeline.getWindow(
          windowIndex, outWindow
        )
        outWindow
      } else null
    }
  }

  /**
   * The playlist is assigned before initialize because getDurationMs and createMediaSource read
   * it, and speed and volume follow because they need the player. A single-segment playlist fills
   * the parent; otherwise the size calculated after layout is used.
   */
  private fun setPlaylistInternal(playlist: Playlist) {
    this.playlist = playlist
    initialize()
    setSpeed(
      playlist.speed, playlist.keepOriginalAudio
    )
    setVolume(
      playlist.volume, playlist.keepOriginalAudio
    )
    calculateDisplayVideoSize(
      playlist.mainVideo
    ).subscribe { size ->
      binding.exoPlayerView.apply {
        layoutParams.run {
          width = if (playlist.size == 1) LayoutParams.MATCH_PARENT else size.width.toInt()
          height =
            if (playlist.size == 1) LayoutParams.MATCH_PARENT else size.height.toInt()
          binding.exoPlayerView.layoutParams = this
        }
      }
      binding.playerWrapper.rotation = playlist.rotation
    }
    setVoicesSource()
  }

  /**
   * Searches ranges that are sorted and contiguous. It returns the index of the range holding
   * value, otherwise the insertion point: a negative value ends at 0, and a value past the end
   * ends at size.
   */
  private fun List<Pair<Long, Long>>.binarySearch(value: Long): Int {
    var left = 0
    var right = this.size - 1

    while (left <= right) {
      val mid = (left + right) / 2
      val midValue = this[mid]

      if (value < midValue.first) {
        right = mid - 1
      } else if (value > midValue.second) {
        left = mid + 1
      } else {
        return mid
      }
    }

    return left
  }

  /**
   * The listener returns true for keys it consumes. D-pad left and right and R are forwarded on
   * both press and release, while Space toggles playback only on release.
   */
  fun focus() {
    isFocusable = true
    isFocusableInTouchMode = true
    clearFocus()
    requestFocus()
    setOnKeyListener { view, keyCode, keyEvent ->
      when (keyEvent.action) {
        KeyEvent.ACTION_DOWN -> when (keyCode) {
          KeyEvent.KEYCODE_DPAD_LEFT -> {
            onDpadKeyEvent?.onDpadLeftDown()
            true
          }

          KeyEvent.KEYCODE_DPAD_RIGHT -> {
            onDpadKeyEvent?.onDpadRightDown()
            true
          }

          KeyEvent.KEYCODE_R -> {
            onArbitraryKeyEvent?.onKeyDown(
              keyCode
            )
            true
          }

          else -> false
        }

        KeyEvent.ACTION_UP -> when (keyCode) {
          KeyEvent.KEYCODE_DPAD_LEFT -> {
            onDpadKeyEvent?.onDpadLeftUp()
            true
          }

          KeyEvent.KEYCODE_DPAD_RIGHT -> {
            onDpadKeyEvent?.onDpadRightUp()
            true
          }

          KeyEvent.KEYCODE_R -> {
            onArbitraryKeyEvent?.onKeyUp(
              keyCode
            )
            true
          }

          KeyEvent.KEYCODE_SPACE -> {
            player?.let { player ->
              if (player.playWhenReady) {
                stopPlayer()
              } else {
                startPlayer()
              }
            }
            true
          }

          else -> false
        }

        else -> false
      }
    }
  }

  /**
   * stopPlayer(true) seeks to the end position before release; player is then nulled so initialize
   * will build a new one.
   */
  fun release() {
    player?.let {
      stopPlayer(true)
      it.release()
      player = null
      retryCount = 0
    }
  }

  /**
   * Resets most callbacks to no-ops; onArbitraryKeyEvent and the error callback keep their values.
   */
  fun destroy() {
    release()
    onPositionChangedListener = {}
    onPlayerStateChangedListener = {}
    onPlayerStoppedListener = {}
    onPlayerViewClickListener = {}
    onPlayerSizeChangedListener = {}
    onDpadKeyEvent = null
    sizeIsRotatePlayer = {}
  }

  /**
   * Builds a player only if none exists.
   */
  fun reinitializeVideoEditor() {
    initialize()
  }

  private var errorcallback: () -> Unit = {}
  fun setErrorcallback(errorCallback: () -> Unit) {
    errorcallback = errorCallback
  }

  fun excuteErrorCallback() {
    errorcallback.invoke()
  }

  /**
   * Returns early while a player exists, so a rebuild needs release first. Each build resets
   * extreme to the full duration, and SeekParameters.EXACT makes seeks land on the requested time
   * rather than a nearby sync frame.
   */
  protected fun initialize() {
    if (player != null) {
      return
    }

    val duration = getDurationMs()
    extreme = Extreme(
      startMs = 0, endMs = duration
    )

    val displayContext = BubbleManager.createDisplayContext(
      context
    )

    val player = SimpleExoPlayer.Builder(displayContext).build()
    player.run {
      setVideoTextureView(
        binding.exoPlayerView
      )

      setMediaSource(
        createMediaSource()
      )
      prepare()
      setSeekParameters(
        SeekParameters.EXACT
      )

      addListener(
        object : Player.EventListener {
          override fun onPlayerStateChanged(
            playWhenReady: Boolean, playbackState: Int
          ) {
            // On STATE_ENDED past the end position, playback is stopped and the duration captured
            // at build time is reported.
            if (playbackState == Player.STATE_ENDED) {
              val endPositionMs = getEndPositionMs()
              if (currentPosition() >= endPositionMs) {
                stopPlayer(
                  true
                )
                handlePlayerPositionChanged(
                  duration
                )
              }
            }
          }

          override fun onPlayerError(error: ExoPlaybackException) {
            // retryCount values 0 to 3 allow four retries, each a prepare 500 ms later on the
            // calling thread's Looper; after that the error callback runs. With no Looper on the
            // thread, nothing is scheduled.
            if (retryCount <= 3) {
              retryCount++
              Looper.myLooper()?.let {
                Handler(
                  it
                ).postDelayed(
                  {
                    try {
                      player.prepare()
                    } catch (e: Exception) {
                      errorcallback.invoke()
                    }
                  },
                  500
                )
              }
            } else {
              errorcallback.invoke()
            }
          }
        })
      onPlayerStateChangedListener.invoke(
        PlayerState.Stopped
      )
      videoComponent?.addVideoListener(
        videoListener
      )
    }
    this.player =
      player

    binding.exoPlayerView.setOnClickListener {
      playVideo()
    }

    binding.playIcon.setOnClickListener {
      playVideo()
    }
  }

  /**
   * A player that has ended still has playWhenReady set, so it counts as stopped and a click
   * restarts it.
   */
  fun playVideo() {
    if (clickToPlayEnabled) {
      player?.let { player ->
        if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
          onPlayerViewClickListener.invoke(
            true
          )
          stopPlayer()
        } else {
          onPlayerViewClickListener.invoke(
            false
          )
          startPlayer()
        }
      }
    }
  }

  fun startPlayer() = player?.let { startPlayerInternal(it) }

  fun stopPlayer(forceRestart: Boolean = false) = player?.let { stopPlayerInternal(it, forceRestart) }

  fun enableClickToPlay() {
    clickToPlayEnabled = true
  }

  fun disableClickToPlay() {
    clickToPlayEnabled = false
  }

  /**
   * The overlay is hidden even when the position maps to no window and no seek happens.
   */
  fun seekTo(positionMs: Long) {
    hidePlayerOverlay()
    getSeekPosition(positionMs)?.let {
      player?.seekTo(it.windowIndex, it.positionMs)
    }
  }

  /**
   * Skipped when the angle is unchanged or the view is not laid out yet, unless isForce is set.
   * Only the non-animated path also rotates and scales the thumbnail, and it calls onAnimationEnd
   * at once.
   */
  fun rotate(
    degree: Float, videoSize: SizeF = SizeF(
      binding.exoPlayerView.width.toFloat(), binding.exoPlayerView.height.toFloat()
    ), animate: Boolean = false,
    isForce: Boolean = false,
    onAnimationEnd: () -> Unit = {}
  ) {
    if ((binding.playerWrapper.rotation == degree || binding.exoPlayerView.width == 0) && !isForce) {
      return
    }

    // Quarter turns: 90 gives 1, 180 gives 2, 450 gives 1 and -90 gives -1; only odd values change
    // the scale.
    val quadsCount = (degree / 90 % 4).toInt()
    getPlayerViewScale(
      quadsCount, videoSize
    ).run {
      currentScaleX = first
      currentScaleY = second
      if (animate) {
        binding.playerWrapper.animate().rotation(
          degree
        ).scaleX(
          currentScaleX
        ).scaleY(
          currentScaleY
        ).setListener(
          object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
              onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
          }).start()
      } else {
        binding.playerWrapper.run {
          rotation = degree
          scaleX = currentScaleX
          scaleY = currentScaleY
        }

        binding.thumbnail.run {
          rotation = degree
          scaleX = currentScaleX
          scaleY = currentScaleY
        }
        onAnimationEnd()
      }
    }
  }

  /**
   * Also passes the speed to every voice track; the player volume becomes normalVolume, or 0 when
   * original audio is muted.
   */
  fun setSpeed(speed: Float, keepOriginalAudio: Boolean = true) {
    player?.let { player ->
      player.playbackParameters = PlaybackParameters(
        speed
      )
      saveNormalVolume()
      player.audioComponent?.volume = if (keepOriginalAudio) normalVolume else 0f

      playlist?.run {
        voices?.forEach {
          it.speed = speed
        }
      }
    }
  }

  /**
   * Stores the volume even without a player, so a later setSpeed or setSilent uses it.
   */
  fun setVolume(volume: Float, keepOriginalAudio: Boolean = true) {
    normalVolume = volume
    player?.let {
      it.audioComponent?.volume = if (keepOriginalAudio) normalVolume else 0f
    }
  }

  fun setSilent(isSilent: Boolean) {
    saveNormalVolume()
    player?.let {
      it.audioComponent?.volume = if (isSilent) 0f else normalVolume
    }
  }

  /**
   * Posted so width and height are measured. A portrait player fits landscape video to its width
   * (1080x1920 with 16:9 gives 1080x607.5) and fits portrait video to its height. A landscape
   * player gives landscape video its full size. NaN results are logged and emitted as 0.
   */
  fun calculateDisplayVideoSize(video: Video): Single<SizeF> {
    return Single.create { emitter ->
      post {
        val w = width.toFloat()
        val h = height.toFloat()
        val playerRatio = w / h
        val videoRatio = video.ratio(fileManager)
        val (width, height) = when {
          playerRatio <= 1 -> when {
            videoRatio >= 1 -> w to w / videoRatio
            else -> videoRatio * h to h
          }

          else -> when {
            videoRatio >= 1 -> w to h
            else -> videoRatio * h to h
          }
        }
        if (width.isNaN() || height.isNaN()) {
          CrashlyticsHelper.d(
            Exception(
              "value must not be NaN w:$w h:$h playerRatio:$playerRatio videoRatio:${video.ratio()}"
            )
          )
        }
        emitter.onSuccess(
          SizeF(
            if (width.isNaN()) 0f else width,
            if (height.isNaN()) 0f else height
          )
        )
      }
    }
  }

  /**
   * The seek to the chosen edge happens before the new extreme is stored, and the player is then
   * stopped.
   */
  fun setExtreme(value: Extreme, forceRestart: Boolean = false, extremeSide: ExtremeSide? = null) {
    extremeSide?.let { side ->
      if (side == ExtremeSide.Left) {
        seekTo(value.startMs)
        onPositionChangedListener.invoke(currentPosition())
      } else {
        seekTo(value.endMs)
        onPositionChangedListener.invoke(currentPosition())
      }
    }
    extreme = value
    stopPlayer(forceRestart)
  }

  /**
   * Acts only in READY or ENDED while paused. An ended player, or one at or past the safe end,
   * first rewinds to the start position, which is extreme.startMs or 0 in Cut mode.
   */
  private fun startPlayerInternal(exoPlayer: ExoPlayer) {
    if (exoPlayer.playbackState == Player.STATE_READY || exoPlayer.playbackState == Player.STATE_ENDED) {
      hidePlayerOverlay()
      if (!exoPlayer.playWhenReady) {
        if (exoPlayer.playbackState == Player.STATE_ENDED || currentPosition() >= calculateSafeExtremeEnd()) {
          seekTo(getStartPositionMs())
        }
        exoPlayer.playWhenReady = true
        hidePlayIcon()
        startEmitPosition()
        onPlayerStateChangedListener.invoke(PlayerState.Started)
        onPlayerStateChangedListener.invoke(PlayerState.Playing)
      }
    }
  }

  /**
   * Acts only while playing; forceRestart parks the position at the end position, so the next
   * start rewinds.
   */
  private fun stopPlayerInternal(exoPlayer: ExoPlayer, forceRestart: Boolean) {
    if (exoPlayer.playWhenReady) {
      exoPlayer.playWhenReady = false
      showPlayIcon()
      stopEmitPosition()
      if (forceRestart) {
        seekTo(getEndPositionMs())
      }
      onPlayerStoppedListener.invoke()
      onPlayerStateChangedListener.invoke(PlayerState.Stopped)
      stopVoices()
    }
  }

  /**
   * TimeAnimator calls its listener on every animation frame until cancel; positions are reported
   * only while the player is READY.
   */
  private fun startEmitPosition() {
    val timeAnimator = TimeAnimator()
    timeAnimator.run {
      setCurrentPlayTime(
        currentPosition()
      )
      duration = getTimerDurationMs()
      setTimeListener { _, _, _ ->
        if (player != null && player!!.playbackState == Player.STATE_READY) {
          val currentPosition = currentPosition()

          if (extremeMode != ExtremeMode.Cut) {
            handlePlayerPositionChanged(
              currentPosition
            )
          } else {
            //only cut mode need this one
            if (currentPosition > extreme.startMs && currentPosition <= extreme.endMs) {
              seekTo(
                extreme.endMs
              )
              handlePlayerPositionChanged(
                extreme.endMs
              )
            } else {
              handlePlayerPositionChanged(
                currentPosition
              )
            }
          }
        }
      }
      start()
    }
    this.timeAnimator = timeAnimator
  }

  /**
   * Cut example: duration 10000 and extreme 2000..5000; position 1000 gives 1000 + 5000 = 6000,
   * position 7000 gives 3000, and a position inside the cut gives 0.
   */
  private fun getTimerDurationMs(): Long {
    val durationMs = getDurationMs()
    val currentPosition = currentPosition()
    return when (extremeMode) {
      ExtremeMode.Cut -> {
        when {
          currentPosition in 0..extreme.startMs -> extreme.startMs - currentPosition + (durationMs - extreme.endMs)
          currentPosition in extreme.endMs..durationMs -> durationMs - currentPosition
          else -> 0
        }
      }

      else -> {
        durationMs - currentPosition
      }
    }
  }

  private fun stopEmitPosition() {
    timeAnimator?.cancel()
  }

  private fun showPlayIcon() {
    if (shouldShowPlayIcon) {
      binding.playIcon.show()
    }
  }

  private fun hidePlayIcon() {
    binding.playIcon.hide()
  }

  private fun hidePlayerOverlay() {
    binding.thumbnail.hide()
    binding.playerOverlay.hide()
  }

  /**
   * Captures the player's own volume only while no volume has been stored.
   */
  private fun saveNormalVolume() {
    if (normalVolume == 0f) {
      normalVolume = player?.audioComponent?.volume ?: 0f
    }
  }

  /**
   * For odd quarter turns, fits the crop size (or the main video size) into the container with
   * width and height swapped, then returns its ratio to videoSize. Example: a 1000x500 container,
   * videoSize 1000x500 and a 2000x1000 source fit 500x1000 as 500x250, giving 0.5 and 0.5.
   */
  private fun getPlayerViewScale(direction: Int, videoSize: SizeF): Pair<Float, Float> {
    val videoRatio = videoSize.width / videoSize.height
    val parentViewWidth = binding.playerContainer.width.toFloat()
    val parentViewHeight = binding.playerContainer.height.toFloat()
    val parentViewRatio = binding.playerContainer.width.toFloat() / binding.playerContainer.height
    if (direction % 2 == 0 || videoRatio.isNaN() || parentViewRatio.isNaN()) {
      return 1f to 1f
    }

    val referencePlayerSize =
      calculatePlayerSize(
        Size(
          playlist?.cropRect?.width ?: mainVideo()?.getSize(
            fileManager
          )?.width ?: 0,
          playlist?.cropRect?.height ?: mainVideo()?.getSize(
            fileManager
          )?.height ?: 0
        ).toSizeF(),
        SizeF(
          parentViewHeight, parentViewWidth
        )
      )
    referencePlayerSize.width to referencePlayerSize.height

    val widthScale = referencePlayerSize.width / videoSize.width
    val heightScale = referencePlayerSize.height / videoSize.height
    return widthScale to heightScale
  }

  private fun getStartPositionMs(): Long {
    return if (extremeMode != ExtremeMode.Cut) {
      extreme.startMs
    } else {
      0
    }
  }

  protected fun getEndPositionMs(): Long {
    return if (extremeMode != ExtremeMode.Cut) {
      extreme.endMs
    } else {
      getDurationMs()
    }
  }

  private fun setVoicesSource() {
    playlist?.run {
      voices.forEach {
        it.setSource(
          context, false, speed
        )
      }
      music?.setSource(
        context, true
      )
    }
  }

  private fun seekVoices(positionMs: Long) {
    playlist?.run {
      voices.forEach {
        it.seekTo(
          positionMs, player?.playWhenReady ?: false
        )
      }

      // Music repeats by wrapping the position on its own duration: 45000 in 30000 gives 15000. A
      // zero duration is skipped to avoid division by zero, and applyFade gets the unwrapped
      // position.
      music?.run {
        if (durationMs != 0L) {
          val playAtPositionMs = positionMs % durationMs
          this.seekTo(
            playAtPositionMs, player?.playWhenReady ?: false
          )
          applyFade(
            positionMs
          )
        }
      }
    }
  }

  private fun stopVoices() {
    playlist?.run {
      voices.forEach {
        it.stop()
      }
      music?.stop()
    }
  }

  /**
   * Every reported position also repositions the voices and music, so they follow seeks as well as
   * playback.
   */
  private fun handlePlayerPositionChanged(positionMs: Long) {
    onPositionChangedListener.invoke(
      positionMs
    )
    seekVoices(
      positionMs
    )
  }

  /**
   * Called from the key listener in focus for D-pad left and right presses and releases.
   */
  interface DpadKeyEvent {
    fun onDpadLeftDown()
    fun onDpadLeftUp()
    fun onDpadRightDown()
    fun onDpadRightUp()
  }

  /**
   * Receives only the R key, on press and release.
   */
  interface ArbitraryKeyEvent {
    fun onKeyDown(keyCode: Int)
    fun onKeyUp(keyCode: Int)
  }
}
