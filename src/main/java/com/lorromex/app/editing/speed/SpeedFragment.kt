/*
 * Runs the screen that changes the playback speed of the draft video being edited. The draft
 * arrives from the activity-scoped VideoViewModel and is loaded into the player and the overlay
 * view. Its speed and keep-audio flag then seed SpeedViewModel. The slider, the step buttons and
 * the keep-audio switch each write the speed into the view model and push it to the player. Player
 * callbacks feed position and state back into SpeedViewModel, and the stored position is used to
 * seek again on resume. Done applies the speed through VideoViewModel.applySpeed and leaves the
 * screen, while cancel may first route through a confirmation destination.
 */
package com.lorromex.app.editing.speed

import android.os.Bundle
import android.os.Handler
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentSpeedBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.ranges.coerceIn

class SpeedFragment : AbstractEditFragment<FragmentSpeedBinding>() {

    /**
     * Activity-scoped, so the draft, video, rotation degree and navigateBack flag are shared with
     * the screens around this one.
     */
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    private val speedViewModel by lazy { getFragmentViewModel(SpeedViewModel::class.java) }

    /**
     * Refreshed from the player view on every size change and read only inside that listener.
     */
    private var scalePlayerSize: SizeF? = null

    private var playlist: Playlist? = null

    private val disposable = CompositeDisposable()

    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    /**
     * Emits Unit after every player size change, including changes where the size is zero and the
     * resize is skipped.
     */
    private val dataSource: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Stays null until the first player state arrives, so the initial state only sets the
     * description and is not announced.
     */
    private var lastPlayButtonIsPlaying: Boolean? = null

    @Inject
    lateinit var fileManager: FileManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSpeedBinding.inflate(inflater, container, false)
        // Lets the layout's data-bound LiveData follow the view lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers hang on the fragment lifecycle, not the view lifecycle, so onDestroyView
        // must remove them or a recreated view would add a second set.
        lifecycleObserver = VideoPlayerLifecycleObserver(binding!!.playerView).also {
            lifecycle.addObserver(it)
        }

        lifecycle.addObserver(binding!!.multiOverlayView)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setUpUI()
        observeData()
        bindData()
        bindEvents()
    }

    override fun onStop() {
        super.onStop()
        // Sets the state explicitly, so the play button shows the stopped state even if the player
        // reports nothing while stopping.
        speedViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        binding?.playerView?.player?.let { player ->
            binding?.multiOverlayView?.setPlayer(player)
        }
        // Returns the player to the last position recorded by the position listener, if any.
        seekPlayer()
    }

    override fun onDestroyView() {
        binding?.multiOverlayView?.let { lifecycle.removeObserver(it) }
        binding?.multiOverlayView?.release()
        binding?.playerView?.destroy()
        disposable.clear()
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    override fun cancel() {
        // When progress has a value, the confirm-cancel destination is opened and its answer comes
        // back through videoViewModel.navigateBack. Old observers are removed first so repeated
        // cancels do not stack them. Resetting the flag to false keeps a later re-observe from
        // running back() again.
        if (speedViewModel.progress.value != null) {
            navigate(SpeedFragmentDirections.confirmCancelAction())

            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner) {
                if (it == true) {
                    back()
                    videoViewModel.navigateBack.postValue(false)
                }
            }
        } else {
            back()
        }
    }

    private fun back() {
        speedViewModel.back()
    }

    private fun setUpUI() {
        // Restores the existing speed to the slider before its step and max are set.
        speedViewModel.speed.value?.let { binding?.speedSeek?.setProgress(it.toFloat()) }

        binding?.speedSeek?.apply {
            setStep(1)
            setMax(6)
        }
    }

    private fun observeData() {
        // The slider listener also writes speed.value, so its changes come back here and are
        // applied to the slider and the player a second time.
        speedViewModel.speed.observe(viewLifecycleOwner) { speed ->
            speed?.let { setPlayerSpeed(speed) }
        }

        speedViewModel.playerState.observe(viewLifecycleOwner) { state ->
            updatePlayButtonA11y(state)
        }

        videoViewModel.draft.observe(viewLifecycleOwner) { draft ->
            draft?.let { setPlaylist(draft) }
        }

        // Pops this screen once SpeedViewModel signals through its navigateBack event.
        speedViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    private fun bindData() {
        binding?.apply {
            progress = speedViewModel.progress
            viewModel = speedViewModel
            playerState = speedViewModel.playerState
        }
    }

    private fun bindEvents() {
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessage2,
            )
        }

        // Each position goes to the overlay timeline and is also stored in the view model, which
        // is what seekPlayer later reads.
        binding?.playerView?.onPositionChangedListener = { position ->
            binding!!.multiOverlayView.timelineListener.invoke(position.toLong())
            handlePlayerPositionChanged(position.toLong())
        }

        binding?.playerView?.onPlayerStateChangedListener = { state ->
            speedViewModel.setPlayerState(state)
        }

        binding?.speedSeek?.onSeekChangeListener { value ->
            val speed = value.toFloat()
            speedViewModel.speed.value = speed
            // Falls back to false when the switch view is absent.
            val keepAudio = binding?.keepAudioSwitch?.isChecked ?: false
            binding?.playerView?.setSpeed(speed, keepAudio)
        }

        binding?.keepAudioSwitch?.setOnCheckedChangeListener { _, isChecked ->
            speedViewModel.keepOriginalAudio.value = isChecked
            // Uses 1.0f when no speed has been set yet.
            binding?.playerView?.setSpeed(speedViewModel.speed.value ?: 1.0f, isChecked)
        }

        binding?.cancelButton?.setOnClickListener { cancel() }

        binding?.doneButton?.setOnClickListener { handleDone() }

        binding?.playButton?.setOnClickListener {
            handleClickPlayButton()
        }

        binding?.decreaseSpeedButton?.setOnClickListener {
            adjustSpeedByStep(-1)
        }

        binding?.increaseSpeedButton?.setOnClickListener {
            adjustSpeedByStep(1)
        }

        binding?.playerView?.onPlayerSizeChangedListener = setOnPlayerSizeChangedListener@{
            scalePlayerSize = binding!!.playerView.scaledPlayerSize

            val size = scalePlayerSize ?: return@setOnPlayerSizeChangedListener
            val width = size.width.toInt()
            val height = size.height.toInt()
            // A zero width or height skips the resize. When the degree is an odd multiple of 90,
            // the sides are swapped: for example 90 gives 90/90%2 = 1 and 270 gives 3%2 = 1, so
            // both swap, while 180 gives 0 and keeps the order.
            if (width != 0 && height != 0) {
                val degree = videoViewModel.degree.value
                if (degree != null && degree / 90 % 2 == 1) {
                    resizeMultiOverlayView(height, width, degree.toFloat())
                } else {
                    resizeMultiOverlayView(width, height, degree!!.toFloat())
                }
            }

            dataSource.onNext(Unit)
        }
    }

    private fun setPlaylist(draft: Playlist) {
        playlist = draft
        binding?.playerView?.loadThumbnail(draft)
        binding?.playerView?.setPlaylist(draft)
        // The player view must already hold a player when the draft arrives, because the overlay
        // is bound to it here.
        binding?.multiOverlayView?.init(draft, binding?.playerView?.player!!)
        with(speedViewModel) {
            // Writing speed triggers the speed observer, which moves the slider and sets the
            // player speed.
            this.speed.value = draft.speed
            keepOriginalAudio.value = draft.keepOriginalAudio
        }

        // Defers the seek to a later main-looper message, so it runs after the playlist set just
        // above.
        Handler().post {
            seekPlayer()
        }
    }

    private fun setPlayerSpeed(speed: Float) {
        binding?.speedSeek?.setProgress(speed)
        binding?.playerView?.setSpeed(speed, binding?.keepAudioSwitch?.isChecked ?: false)
    }

    private fun resizeMultiOverlayView(width: Int, height: Int, degree: Float) {
        // Posting to the view's queue lets the resize run after any pending layout of the overlay.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
    }

    private fun handlePlayerPositionChanged(position: Long) {
        speedViewModel.setPositionMs(position)
    }

    private fun handleDone() {
        // Speed is applied only when the video URI still exists. Otherwise the not-found dialog's
        // callback goes through cancel, which may itself ask for confirmation.
        if (videoViewModel.video.value != null && FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)) {
            val keepAudio = binding?.keepAudioSwitch?.isChecked ?: false
            videoViewModel.applySpeed(speedViewModel.speed.value, keepAudio)
            back()
        } else {
            DialogUtils.showDialogFileNotFound(requireContext()) {
                cancel()
            }
        }
    }

    private fun handleClickPlayButton() {
        // The decision rests on the state the player reported through
        // onPlayerStateChangedListener, not on a direct query of the player.
        if (speedViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun updatePlayButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val contentDescription = getString(if (isPlaying) R.string.pause else R.string.play).toString()
        binding?.playButton?.contentDescription = contentDescription

        // Announces only real transitions, such as Playing to Stopped, never a repeat of the same
        // state.
        if (lastPlayButtonIsPlaying != null && lastPlayButtonIsPlaying != isPlaying) {
            binding?.playButton?.announceForAccessibility(contentDescription)
        }
        lastPlayButtonIsPlaying = isPlaying
    }

    /**
     * Adjusts the speed slider by a given step and announces it for TalkBack users.
     */
    private fun adjustSpeedByStep(step: Int) {
        val seekBar = binding?.speedSeek?.seekBar ?: return
        val currentProgress = seekBar.progress
        // The result is clamped to 0 through the inner seek bar's max. For example, progress 6
        // with max 6 and step +1 gives 7, which clamps to 6, so the value stays put but is still
        // announced.
        val newProgress = (currentProgress + step).coerceIn(0, seekBar.max)
        seekBar.progress = newProgress

        binding?.speedSeek?.let {
            // The spoken text takes the slider's own formatted progress, so it matches what the
            // slider displays.
            val contentDescription = "speed, ${it.getTextProgress()}"
            seekBar.announceForAccessibility(contentDescription)
        }
    }

    private fun seekPlayer() {
        // Does nothing until a position has been recorded.
        speedViewModel.positionMs.value?.let { position ->
            binding?.playerView?.seekTo(position.toLong())
        }
    }
}
