/*
 * Plays the current draft video under a crop overlay, lets the user pick a free or fixed aspect
 * ratio, and on Done turns the overlay selection into a crop rectangle in video pixels that is
 * passed to VideoViewModel.applyCrop. State is split between an activity-scoped VideoViewModel
 * (draft, source video, rotation degree, navigateBack flag) and a fragment-scoped CropViewModel
 * (player state, aspect ratio, progress, position, back event). The binding is inflated in
 * onCreateView, the player lifecycle observer is attached in onViewCreated, and observers and
 * listeners are wired in onActivityCreated. Player callbacks feed CropViewModel, whose LiveData
 * drives the overlay mode and the accessibility text.
 */
package com.lorromex.app.editing.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentCropBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.facecam.AspectRatio
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel

class CropFragment : AbstractEditFragment<FragmentCropBinding>() {

    /**
     * Activity-scoped and resolved lazily on first use, so it must not be read before the fragment
     * is attached to its activity.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    /**
     * Fragment-scoped, so its player state, chosen aspect ratio and back event last only as long
     * as this fragment.
     */
    private val cropViewModel: CropViewModel by lazy { getFragmentViewModel(CropViewModel::class.java) }

    /**
     * Assigned in onViewCreated and removed in onDestroyView, so onViewCreated must run before
     * onDestroyView reads it.
     */
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    /**
     * Stays null until the first player state arrives, so that first update sets the description
     * without an announcement.
     */
    private var lastPlayButtonIsPlaying: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCropBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the player view, so the player follows the fragment's lifecycle events until the
        // observer is removed in onDestroyView.
        lifecycleObserver = VideoPlayerLifecycleObserver(_binding?.playerView)
        lifecycle.addObserver(lifecycleObserver)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so viewLifecycleOwner is valid for every observer registered
        // here.
        observeData()
        bindEvents()
        bindData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Marks the state Stopped before stopping the player, so the play button shows "play" when
        // the screen returns.
        cropViewModel.setPlayerState(PlayerState.Stopped)
        _binding?.playerView?.stopPlayer()
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(lifecycleObserver)
        // The lifecycle observer is removed first so it cannot reach the player after destroy().
        binding?.playerView?.destroy()
        super.onDestroyView()
    }

    override fun cancel() {
        // Any non-null progress value routes through a confirmation destination; otherwise the
        // screen closes at once.
        if (cropViewModel.progress.value != null) {
            navigate(CropFragmentDirections.confirmCancelAction())
            // Clearing earlier observers keeps repeated cancel taps from stacking observers that
            // would each call back().
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner) {
                if (it == true) {
                    back()
                    // The flag lives in an activity-scoped LiveData that hands its last value to
                    // new observers, so it is reset to false to stop a later cancel from going
                    // back at once.
                    videoViewModel.navigateBack.postValue(false)
                }
            }
        } else back()
    }

    private fun back() {
        // Navigation goes through CropViewModel, whose back event the observer in observeData
        // turns into popBackStack.
        cropViewModel.back()
    }

    private fun observeData() {
        videoViewModel.draft.observe(viewLifecycleOwner) {
            // The player is given the result of clone(null, "crop") on each non-null draft; null
            // drafts are ignored.
            it?.run { setPlaylist(it.clone(null, "crop")) }
        }
        cropViewModel.playerState.observe(
            viewLifecycleOwner,
            ::updatePlayButtonA11y
        )
        cropViewModel.aspectRatio.observe(viewLifecycleOwner, ::setAspectRatio)
        cropViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })
    }

    private fun bindEvents() {
        // Playback errors show the unsupported-video message anchored to anchorMessageC.
        _binding?.playerView?.setErrorcallback{
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                _binding?.anchorMessageC!!
            )
        }
        _binding?.playerView?.onPositionChangedListener = {
            handlePlayerPositionChanged(it)
        }
        _binding?.playerView?.onPlayerStateChangedListener = {
            cropViewModel.setPlayerState(it)
        }
        // The overlay is kept the same size as the scaled player; a zero width or height is
        // skipped so the overlay never collapses.
        _binding?.playerView?.let { playerView ->
            playerView.onPlayerSizeChangedListener = {
                val width = playerView.scaledPlayerSize.width.toInt()
                val height = playerView.scaledPlayerSize.height.toInt()
                if (width != 0 && height != 0) {
                    val degree = videoViewModel.degree.value
                    // An odd number of quarter turns swaps the axes: at 90 or 270 degrees a
                    // 640x360 player gives a 360x640 overlay, while at 0 or 180 degrees it stays
                    // 640x360.
                    if (degree != null && (degree / 90) % 2 == 1) {
                        resizeCropOverlayView(height, width)
                    } else {
                        resizeCropOverlayView(width, height)
                    }
                }
            }
        }
        _binding?.cancelButton?.setOnClickListener { cancel() }
        _binding?.doneButton?.setOnClickListener { handleDone() }
        _binding?.playButton?.setOnClickListener { handleClickPlayButton() }
    }

    private fun bindData() {
        binding?.viewModel = cropViewModel
        binding?.aspectRatio = cropViewModel.aspectRatio
        binding?.progress = cropViewModel.progress
        binding?.playerState = cropViewModel.playerState
    }

    private fun setPlaylist(playlist: Playlist) {
        binding?.playerView?.setPlaylist(playlist)
    }

    private fun setAspectRatio(aspectRatio: AspectRatio) {
        // AspectRatio(-1, -1) stands for free-size cropping; matching uses AspectRatio's equals.
        if (aspectRatio == AspectRatio(-1, -1)) {
            enableFreeSizeCrop()
        } else {
            enableStrictCrop(aspectRatio)
        }
        // Descriptions are refreshed before the announcement because announceSelectedCropButton
        // reads the contentDescription set here.
        updateCropButtonsA11y(aspectRatio)
        announceSelectedCropButton(aspectRatio)
    }

    private fun updateCropButtonsA11y(currentAspectRatio: AspectRatio) {
        updateCropButtonA11y(_binding?.ratioCustomButton, AspectRatio(-1, -1), currentAspectRatio)
        updateCropButtonA11y(_binding?.ratio1x1Button, AspectRatio(1, 1), currentAspectRatio)
        updateCropButtonA11y(_binding?.ratio4x5Button, AspectRatio(4, 5), currentAspectRatio)
        updateCropButtonA11y(_binding?.ratio16x9Button, AspectRatio(16, 9), currentAspectRatio)
        updateCropButtonA11y(_binding?.ratio9x16Button, AspectRatio(9, 16), currentAspectRatio)
    }

    private fun updateCropButtonA11y(
        button: Button?,
        ratio: AspectRatio,
        currentAspectRatio: AspectRatio
    ) {
        if (button == null) return
        // Each button gets the view model's description for its own ratio; a null description
        // becomes an empty string.
        val description = cropViewModel.getDescription(ratio)
        button.contentDescription = description ?: ""
    }

    private fun announceSelectedCropButton(currentAspectRatio: AspectRatio) {
        // Ratios other than these five give null, so nothing is announced.
        val button = when (currentAspectRatio) {
            AspectRatio(-1, -1) -> _binding?.ratioCustomButton
            AspectRatio(1, 1) -> _binding?.ratio1x1Button
            AspectRatio(4, 5) -> _binding?.ratio4x5Button
            AspectRatio(16, 9) -> _binding?.ratio16x9Button
            AspectRatio(9, 16) -> _binding?.ratio9x16Button
            else -> null
        }

        val message = button?.contentDescription?.toString()
        if (button != null && !message.isNullOrBlank()) {
            // Posting defers the announcement until the view's queue runs it, after the
            // description change in progress.
            button.post {
                button.announceForAccessibility(message)
            }
        }
    }

    private fun enableFreeSizeCrop() {
        _binding?.cropOverlayView?.setFixedAspectRatio(false)
    }

    private fun enableStrictCrop(aspectRatio: AspectRatio) {
        _binding?.cropOverlayView?.setFixedAspectRatio(true)
        _binding?.cropOverlayView?.setAspectRatio(aspectRatio.width, aspectRatio.height)
    }

    private fun resizeCropOverlayView(width: Int, height: Int) {
        _binding?.cropOverlayView?.run {
            // Deferred with post; x centres the overlay horizontally, for example a 1080-wide
            // player and a 608-wide overlay give x = 236. The overlay is made visible only once it
            // has been sized.
            post {
                layoutParams = layoutParams.apply {
                    this.width = width
                    this.height = height
                }
                x = (_binding?.playerView!!.width - width) / 2f
                visibility = View.VISIBLE
            }
        }
    }

    private fun handleClickPlayButton() {
        // The toggle reads the view model's state, which the player's state listener keeps
        // current.
        if (cropViewModel.playerState.value == PlayerState.Playing) {
            _binding?.playerView?.stopPlayer()
        } else {
            _binding?.playerView?.startPlayer()
        }
    }

    private fun updatePlayButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val description = getString(if (isPlaying) R.string.pause else R.string.play)
        _binding?.playButton?.contentDescription = description

        // Announces only when the state really changes, not on the first call or on a repeated
        // state.
        if (lastPlayButtonIsPlaying != null && lastPlayButtonIsPlaying != isPlaying) {
            _binding?.playButton?.announceForAccessibility(description)
        }

        lastPlayButtonIsPlaying = isPlaying
    }

    private fun handleDone() {
        // If the source video is missing, a file-not-found dialog appears and its action runs
        // cancel().
        if (videoViewModel.video.value != null &&
            FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)
        ) {
            videoViewModel.applyCrop(getCropRect(), cropViewModel.aspectRatio.value)
            // The crop is applied before leaving, so the shared view model holds it when the
            // previous screen resumes.
            back()
        } else DialogUtils.showDialogFileNotFound(
            requireContext()
        ) { cancel() }
    }

    private fun getCropRect(): CropRect? {
        return videoViewModel.draft.value?.run {
            // Quarter turns come from the degree, with null treated as 0; 270 degrees gives 3,
            // which selects west.
            val rotation = videoViewModel.degree.value?.div(90) ?: 0
            // A negative quotient gives a negative remainder in Kotlin, which falls to else and
            // yields a null rectangle.
            val cropRect = when (rotation % 4) {
                0 -> north(mainVideo)
                1 -> east(mainVideo)
                2 -> south(mainVideo)
                3 -> west(mainVideo)
                else -> null
            }
            // Encoders need even dimensions
            cropRect?.run {
                // An odd size drops one pixel, for example 301 becomes 300.
                val evenWidth = if (width % 2 != 0) width - 1 else width
                val evenHeight = if (height % 2 != 0) height - 1 else height
                CropRect(x, y, evenWidth, evenHeight)
            }
        }
    }

    /**
     * With no rotation, overlay pixels scale straight to video pixels: a 1920x1080 video on a
     * 960x540 overlay gives ratios of 2, so raw x = 100 maps to x = 200.
     */
    private fun north(
        draftVideo: Video
    ): CropRect {
        val cropRatioWidth = draftVideo.getSize().width.toFloat() / _binding!!.cropOverlayView.width
        val cropRatioHeight =
            draftVideo.getSize().height.toFloat() / _binding!!.cropOverlayView.height
        return CropRect(
            x = (_binding!!.cropOverlayView.rawCropRect.x * cropRatioWidth).toInt(),
            y = (_binding!!.cropOverlayView.rawCropRect.y * cropRatioHeight).toInt(),
            width = (_binding!!.cropOverlayView.rawCropRect.width * cropRatioWidth).toInt(),
            height = (_binding!!.cropOverlayView.rawCropRect.height * cropRatioHeight).toInt()
        )
    }

    /**
     * At a quarter turn the overlay height spans the video width, so video x comes from raw y, and
     * video y is the gap from the selection's right edge to the overlay's right edge. For example,
     * overlay width 540 with raw x 100 and width 200 leaves 240, which is then scaled.
     */
    private fun east(
        draftVideo: Video
    ): CropRect {
        val cropRatioWidth = draftVideo.getSize().width.toFloat() / _binding!!.cropOverlayView.height
        val cropRatioHeight =
            draftVideo.getSize().height.toFloat() / _binding!!.cropOverlayView.width
        return CropRect(
            x = (_binding!!.cropOverlayView.rawCropRect.y * cropRatioWidth).toInt(),
            y = ((_binding!!.cropOverlayView.width - (_binding!!.cropOverlayView.rawCropRect.x + _binding!!.cropOverlayView.rawCropRect.width)) * cropRatioHeight).toInt(),
            width = (_binding!!.cropOverlayView.rawCropRect.height * cropRatioWidth).toInt(),
            height = (_binding!!.cropOverlayView.rawCropRect.width * cropRatioHeight).toInt()
        )
    }

    /**
     * At a half turn both axes are mirrored: x and y are the gaps from the selection to the
     * overlay's right and bottom edges, while width and height keep their axes.
     */
    private fun south(
        draftVideo: Video
    ): CropRect {
        val cropRatioWidth = draftVideo.getSize().width.toFloat() / _binding!!.cropOverlayView.width
        val cropRatioHeight =
            draftVideo.getSize().height.toFloat() / _binding!!.cropOverlayView.height
        return CropRect(
            x = ((_binding!!.cropOverlayView.width - (_binding!!.cropOverlayView.rawCropRect.x + _binding!!.cropOverlayView.rawCropRect.width)) * cropRatioWidth).toInt(),
            y = ((_binding!!.cropOverlayView.height - (_binding!!.cropOverlayView.rawCropRect.y + _binding!!.cropOverlayView.rawCropRect.height)) * cropRatioHeight).toInt(),
            width = (_binding!!.cropOverlayView.rawCropRect.width * cropRatioWidth).toInt(),
            height = (_binding!!.cropOverlayView.rawCropRect.height * cropRatioHeight).toInt()
        )
    }

    /**
     * At three quarter turns, video x is the gap below the selection (overlay height minus raw y
     * plus raw height), and video y comes from raw x; width and height swap as in east.
     */
    private fun west(
        draftVideo: Video
    ): CropRect {
        val cropRatioWidth = draftVideo.getSize().width.toFloat() / _binding!!.cropOverlayView.height
        val cropRatioHeight =
            draftVideo.getSize().height.toFloat() / _binding!!.cropOverlayView.width
        return CropRect(
            x = ((_binding!!.cropOverlayView.height - (_binding!!.cropOverlayView.rawCropRect.y + _binding!!.cropOverlayView.rawCropRect.height)) * cropRatioWidth).toInt(),
            y = (_binding!!.cropOverlayView.rawCropRect.x * cropRatioHeight).toInt(),
            width = (_binding!!.cropOverlayView.rawCropRect.height * cropRatioWidth).toInt(),
            height = (_binding!!.cropOverlayView.rawCropRect.width * cropRatioHeight).toInt()
        )
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        // Each position the player reports is stored in the view model.
        cropViewModel.setPositionMs(positionMs)
    }

    private fun seekPlayer() {
        cropViewModel.positionMs.value?.run {
            _binding?.playerView?.seekTo(this)
        }
    }
}
