/*
 * Previews the current video draft with a chosen music track, lets the user set music and video
 * volume and fade-in/fade-out, then either applies the music to the draft or goes back. The draft
 * from the activity-scoped VideoViewModel is cloned without its music and loaded into the player,
 * overlay and timeline. From then on, player position callbacks drive the timeline, the overlay,
 * MusicViewModel and TrimViewModel. Seek bars and step buttons write volumes into MusicViewModel,
 * whose LiveData pushes values back to the seek bars and the player. Setup runs in
 * onActivityCreated, and onDestroyView releases the views and removes the observers added in
 * onViewCreated.
 */
package com.lorromex.app.editing.music

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentMusicBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.editing.trim.TrimViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.PlaylistPlayerView
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragment : AbstractEditFragment<FragmentMusicBinding>() {
    @Inject
    lateinit var fileManager: FileManager

    /**
     * Shared with the hosting activity, so the draft, selected track, video and rotation degree
     * read here are the same values other screens set.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }

    /**
     * Scoped to this fragment; holds player state, both volumes, the fade flags, the chosen voice
     * track and the uncloned original playlist.
     */
    private val musicViewModel: MusicViewModel by lazy {
        getFragmentViewModel(MusicViewModel::class.java)
    }

    /**
     * Used here as a store for the playback position, which seekPlayer reads back after a new
     * playlist loads.
     */
    private val trimViewModel: TrimViewModel by lazy {
        getFragmentViewModel(TrimViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }

    private val disposite: CompositeDisposable = CompositeDisposable()

    /**
     * Receives a Unit from the player-size callback, twice when the scaled size is non-zero.
     */
    private val dataSource: PublishSubject<Unit> = PublishSubject.create()

    private val args: MusicFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated and removed in onDestroyView, so onDestroyView relies on
     * onViewCreated having run.
     */
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    /**
     * Read from the navigation arguments on first access, which happens in setTrackInfo during
     * setup.
     */
    internal val track: Track by lazy { args.track }
    // Transition-triggered accessibility announcements for the start button.
    // null = not yet set; every false->true or true->false change is announced.
    private var lastStartButtonIsPlaying: Boolean? = null
    // Transition-triggered accessibility announcements for fade-in/out checkboxes.
    // null = not yet set; every false->true or true->false change is announced.
    private var lastFadeInState: Boolean? = null
    private var lastFadeOutState: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMusicBinding.inflate(inflater, container, false)
        // Binding to viewLifecycleOwner makes the LiveData set in bindData follow the view's
        // lifecycle rather than the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            playerView.run {
                // The observer wraps the player view so the player receives the fragment's
                // lifecycle events.
                lifecycleObserver = VideoPlayerLifecycleObserver(this)
                lifecycle.addObserver(lifecycleObserver)
            }
            lifecycle.addObserver(multiOverlayView)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are installed before bindData and observeData, so the first volume emissions
        // that set seek bar progress already pass through the seek bar listeners.
        setUpUI()
        setUpEvents()
        bindData()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume; a playback error shows a snackbar anchored to anchorMessageM.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding?.anchorMessageM!!
            )
        }
        // Re-attaches the overlay to the player instance the view holds at resume time.
        binding?.playerView?.player?.let { player ->
            binding?.multiOverlayView?.setPlayer(player)

        }
    }

    override fun onStop() {
        super.onStop()
        // The state is set to Stopped before the player and the view model's own playback are
        // stopped.
        musicViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
        musicViewModel.stop()
    }

    override fun onDestroyView() {
        // Views are released and observers removed before super.onDestroyView, while the binding
        // is still available.
        binding?.multiOverlayView?.release()
        binding?.playerView?.destroy()
        binding?.timelineView?.onDestroy()
        binding?.multiOverlayView?.let { lifecycle.removeObserver(it) }
        disposite.clear()
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    override fun cancel() {
        // Clearing the selected track keeps a later visit from receiving it again through the
        // selectedTrack observer.
        videoViewModel.selectedTrack.value = null
        binding?.playerView?.stopPlayer()
        userViewModel.musicBack.value = "Back"
        back()
    }

    private fun back() {
        // Navigation away is done by the navigateBack event, which observeData turns into a
        // back-stack pop.
        musicViewModel.back()
    }

    private fun setUpUI() {
        setTrackInfo()
        // Gives the two fade controls the spoken role text "CheckBox".
        setRole(binding?.rbFadeIn, "CheckBox")
        setRole(binding?.rbFadeOut, "CheckBox")
    }

    /** Sets the accessibility role description for TalkBack on a view. */
    fun setRole(view: View?, roleText: String) {
        // A null view is ignored; the new delegate replaces any accessibility delegate already on
        // the view, and the role is set each time node info is built.
        view?.let {
            ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = roleText
                }
            })
        }
    }

    private fun observeData() {
        // Excluding "music" from the clone makes the preview play without music already applied to
        // the draft, while the uncloned draft is kept for keepOriginalAudio in
        // setVideoPlayerVolume.
        videoViewModel.draft.observe(viewLifecycleOwner) { playlist ->
            if (playlist != null) {
                musicViewModel.originalPlaylist = playlist
                setPlaylist(playlist.clone(excludes = *arrayOf("music")))
            }
        }
        // Each selection is consumed once: resetting to null fires this observer again, and the
        // null value is skipped.
        videoViewModel.selectedTrack.observe(viewLifecycleOwner) { value ->
            value?.let {
                musicViewModel.setTrack(it)
                videoViewModel.selectedTrack.value = null
            }
        }
        musicViewModel.musicVolume.observe(viewLifecycleOwner) { value ->
            if (value != null && value != binding!!.volumeSeekBar.progress)
                binding?.volumeSeekBar?.progress = value
        }
        musicViewModel.videoVolume.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                // The player volume is reapplied on every non-null emission, even when the bar
                // already shows the value.
                if (value != binding!!.videoVolumeSeekBar.progress) {
                    binding?.videoVolumeSeekBar?.progress = value
                }
                setVideoPlayerVolume()
            }
        }
        musicViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // A Stopped state also stops the view model's playback, and every non-null state refreshes
        // the start button's description.
        musicViewModel.playerState.observe(viewLifecycleOwner) { value ->
            if (value == PlayerState.Stopped) {
                musicViewModel.stop()
            }
            value?.let { updateStartButtonA11y(it) }
        }

        // Sync the fade checkboxes and announce only on state transitions.
        musicViewModel.fadeIn.observe(viewLifecycleOwner) { isIn ->
            val fadeIn = isIn == true
            // A null flag counts as unchecked; the checkbox and its description are synced on
            // every emission.
            updateFadeButtonA11y(binding?.rbFadeIn as CompoundButton?, getString(R.string.fade_in_desc), fadeIn)
            val last = lastFadeInState
            // The first emission only seeds the last state; a later false to true announces the
            // label followed by the ticked text.
            if (last != null && last != fadeIn) {
                binding?.rbFadeIn?.announceForAccessibility(
                    buildFadeAnnouncement(getString(R.string.fade_in_desc), fadeIn)
                )
            }
            lastFadeInState = fadeIn
        }
        musicViewModel.fadeOut.observe(viewLifecycleOwner) { isOut ->
            val fadeOut = isOut == true
            updateFadeButtonA11y(binding?.rbFadeOut as CompoundButton?, getString(R.string.fade_out_desc), fadeOut)
            val last = lastFadeOutState
            if (last != null && last != fadeOut) {
                binding?.rbFadeOut?.announceForAccessibility(
                    buildFadeAnnouncement(getString(R.string.fade_out_desc), fadeOut)
                )
            }
            lastFadeOutState = fadeOut
        }
    }

    private fun bindData() {
        binding?.apply {
            // The layout reads these LiveData directly through data binding.
            playerState = musicViewModel.playerState
            fadeIn = musicViewModel.fadeIn
            fadeOut = musicViewModel.fadeOut
        }
    }

    private fun seekPlayer() {
        // No seek happens until a position has been stored.
        trimViewModel.positionMs.value?.let { positionMs ->
            binding?.playerView?.seekTo(positionMs)
            binding?.timelineView?.seekTo(positionMs)
        }
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
    }

    private fun setUpEvents() {
        binding?.timelineView?.apply {
            // Scrubbing moves only the player; its position callback then updates the timeline,
            // overlay and view models.
            onSeekChangedListener = {
                binding?.playerView?.seekTo(it)
            }
            onMarkerEnd = { }
            // Playback stops when a marker drag starts, so the player does not keep advancing
            // while the marker is dragged.
            onMarkerStartDraggingListener = {
                binding?.playerView?.stopPlayer()
            }
            onMarkerDragging = {
                handleDraggingPositionMarker(it)
            }
            onMarkerEndDragging = {
            }
            onExtremeChangedListener = { extreme, side ->
                binding?.playerView?.setExtreme(extreme, extremeSide = side)
            }
            onOverlayExtremeChanged = {
            }
        }

        binding?.playerView?.apply {
            onPositionChangedListener = {
                binding!!.multiOverlayView.timelineListener(it)
                handlePlayerPositionChanged(it)
            }
            onPlayerStateChangedListener = {
                musicViewModel.setPlayerState(it)
            }
        }

        binding?.volumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so drags, step buttons and observer updates all reach
                // setMusicVolume.
                musicViewModel.setMusicVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding?.videoVolumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                musicViewModel.setVideoVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding?.videoVolumeIncreaseButton?.setOnClickListener {
            // The buttons change the seek bar's progress by 5, clamped in stepSeekBarProgress, and
            // that progress reaches the view model through the listener above.
            stepSeekBarProgress(binding?.videoVolumeSeekBar, 5)
        }
        binding?.videoVolumeDecreaseButton?.setOnClickListener {
            stepSeekBarProgress(binding?.videoVolumeSeekBar, -5)
        }
        binding?.musicVolumeIncreaseButton?.setOnClickListener {
            stepSeekBarProgress(binding?.volumeSeekBar, 5)
        }
        binding?.musicVolumeDecreaseButton?.setOnClickListener {
            stepSeekBarProgress(binding?.volumeSeekBar, -5)
        }
        binding?.cancelButtonMusic?.setOnClickListener {
            cancel()
        }
        binding?.doneButtonMusic?.setOnClickListener {
            handleDone()
        }

        binding?.startButtonMusic?.setOnClickListener {
            handleClickPlayButton()
        }
        binding?.rbFadeIn?.setOnClickListener {
            musicViewModel.toggleFadeIn()
        }
        binding?.rbFadeOut?.setOnClickListener {
            musicViewModel.toggleFadeOut()
        }

        binding?.playerView?.apply {
            this.onPlayerSizeChangedListener = {
                when (binding?.playerView == null) {
                    true ->
                        dataSource.onNext(Unit)
                    false -> {
                        val playerWidth = binding!!.playerView.scaledPlayerSize.width.toInt()
                        val playerHeight = binding!!.playerView.scaledPlayerSize.height.toInt()
                        // Overlay resizing needs both scaled dimensions to be non-zero.
                        if (playerWidth != 0 && playerHeight != 0) {
                            dataSource.onNext(Unit)
                            val degree: Int? = videoViewModel.degree.value
                            // degree / 90 being odd means a quarter turn; for 270, 270 / 90 = 3 is
                            // odd, so a 1080x1920 player gives a 1920x1080 overlay, while 180
                            // gives 2 and keeps the order.
                            if (degree != null && (degree / 90) % 2 == 1) {
                                // Rotated 90° or 270° — swap bounds for overlay
                                resizeOverlayView(playerHeight, playerWidth, degree.toFloat())
                            } else {
                                resizeOverlayView(playerWidth, playerHeight, degree!!.toFloat())
                            }
                        }
                        dataSource.onNext(Unit)
                    }
                }
            }
        }
        binding?.changeButtonMusic?.setOnClickListener {
            userViewModel.musicBack.value = "Back"
            // The player is stopped before moving to the category list.
            binding!!.playerView.stopPlayer()
            navigate(MusicFragmentDirections.musicCategoriesAction())
        }

        binding?.volumeSeekBar?.contentDescription = getString(R.string.music_volume)
        binding?.videoVolumeSeekBar?.contentDescription = getString(R.string.video_volume)
    }

    private fun setTrackInfo() {
        // The track name is read on the IO dispatcher and shown on the main thread; the coroutine
        // is tied to the view's lifecycle, and a track with no local URI shows an empty name.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val trackName = track.localUri?.let { Track.getNameMp3(requireContext(), it) } ?: ""
            withContext(Dispatchers.Main) {
                updateTrackName(
                    trackName
                )
            }
        }
    }

    private fun updateTrackName(trackName: String) {
        binding?.tvTrack?.text = trackName
    }

    private fun setPlaylist(playlist: Playlist) {
        binding?.playerView?.run {
            // The thumbnail is loaded before the playlist is handed to the player.
            loadThumbnail(playlist)
            setPlaylist(playlist)
        }
        // The overlay needs the player view's player to exist at this point.
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)
        binding?.timelineView?.initialize(playlist)
        // Posting defers the seek until the player and timeline have taken the new playlist in
        // this call.
        Handler().post { this.seekPlayer() }
    }

    private fun resizeOverlayView(width: Int, height: Int, degree: Float) {
        binding?.multiOverlayView?.apply {
            // The resize is queued on the overlay's message queue and runs after the current size
            // callback returns.
            post {
                binding?.multiOverlayView?.resizeOverlayView(
                    width,
                    height,
                    degree
                )
            }
        }
    }

    private fun handleDone() {
        // A missing or deleted source video shows a dialog whose action cancels, and nothing is
        // applied.
        if (videoViewModel.video.value == null
                || !FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)
        ) {
            DialogUtils.showDialogFileNotFound(requireContext()) {
                cancel()
            }
            return
        }
        val track = musicViewModel.voice.value
        // Music is applied only when a voice track is set; without one, the screen still returns
        // to editing.
        if (track != null) {
            val fadeIn = musicViewModel.fadeIn.value ?: false
            val fadeOut = musicViewModel.fadeOut.value ?: false
            // Missing volumes default to 100 before toPlayerVolume converts them to the player's
            // scale.
            val originMusicVolume = musicViewModel.toPlayerVolume(musicViewModel.musicVolume.value ?: 100)
            val originVideoVolume = musicViewModel.toPlayerVolume(musicViewModel.videoVolume.value ?: 100)
            videoViewModel.applyMusic(track, fadeIn, fadeOut, originMusicVolume, originVideoVolume)
        }
        popToEdit()
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        // The position is always stored, but the view model's own seek runs only while playback is
        // not Stopped.
        musicViewModel.setPositionMs(positionMs)
        if (musicViewModel.playerState.value != PlayerState.Stopped) {
            musicViewModel.seekTo(positionMs)
        }
        binding?.timelineView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
    }

    private fun handleClickPlayButton() {
        // The button toggles against the view model's state; the player's state callback then
        // updates that state.
        if (musicViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    /**
     * Updates the music start-button content description for the new player state and
     * fires a one-shot announceForAccessibility() only on false->true / true->false
     * transitions. Pure cd update on the initial observe (lastStartButtonIsPlaying == null).
     */
    private fun updateStartButtonA11y(playerState: PlayerState) {
        // Playing gives the pause text, any other state gives the play text; going from Stopped to
        // Playing announces the pause text.
        val isPlaying = playerState == PlayerState.Playing
        val desc = if (isPlaying) getString(R.string.pause) else getString(R.string.play)
        binding?.startButtonMusic?.contentDescription = desc
        val last = lastStartButtonIsPlaying
        if (last != null && last != isPlaying) {
            binding?.startButtonMusic?.announceForAccessibility(desc)
        }
        lastStartButtonIsPlaying = isPlaying
    }

    private fun popToEdit() {
        navigate(
            MusicFragmentDirections.actionEditMusicFragmentToEditingFragment(
                null,
                null
            )
        )
    }

    private fun setVideoPlayerVolume() {
        // Original audio is kept when no original playlist has arrived yet.
        val keepOriginalAudio = musicViewModel.originalPlaylist?.keepOriginalAudio ?: true
        val volume = musicViewModel.toPlayerVolume(musicViewModel.videoVolume.value ?: 100)
        binding?.playerView?.setVolume(volume, keepOriginalAudio)
    }

    /** Programmatically increment or decrement a SeekBar's progress by [delta], clamped to [0, max]. */
    private fun stepSeekBarProgress(seekBar: SeekBar?, delta: Int) {
        seekBar ?: return
        // With progress 98, max 100 and delta +5, the sum of 103 is clamped to 100; at 100
        // already, the bar is left unchanged.
        val newProgress = (seekBar.progress + delta).coerceIn(0, seekBar.max)
        if (newProgress != seekBar.progress) {
            seekBar.progress = newProgress
        }
    }

    /**
     * Builds the accessibility announcement for a fade checkbox: its label and its state.
     */
    private fun buildFadeAnnouncement(label: String, isChecked: Boolean): String {
        // The result is the label, a comma and the ticked or untick text.
        val state = getString(if (isChecked) R.string.ticked else R.string.untick)
        return "$label, $state"
    }

    /**
     * Syncs a fade CheckBox's checked state, content description and stateDescription.
     */
    private fun updateFadeButtonA11y(button: CompoundButton?, label: String, isChecked: Boolean) {
        button ?: return
        // Setting isChecked in code keeps the checkbox in step with the view model without using
        // the click listener, which only toggles.
        button.isChecked = isChecked
        val state = getString(if (isChecked) R.string.ticked else R.string.untick)
        // stateDescription is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) button.stateDescription = null
        // The content description carries only the label; changes are spoken by the announcements
        // from buildFadeAnnouncement.
        button.contentDescription = label
    }

}
