/*
 * Screen for adjusting the brightness, hue, saturation and contrast of the draft video, with a
 * live preview. Each draft emitted by VideoViewModel goes through setPlaylist, which loads the
 * player and then initAdjustments, which copies the last adjustment overlay's values. It also
 * takes the four GL filters out of that copy's filter group and stacks them after the other
 * overlays' filters for the preview. Slider callbacks write into both the copy and its GL filters.
 * Done hands the copy to VideoViewModel as a new overlay, and every exit goes through
 * FilterViewModel's navigateBack event, which pops the back stack.
 */
package com.lorromex.app.editing.adjustments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlContrastFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlHueFilter
import com.daasuu.gpuv.egl.filter.GlSaturationFilter
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentAdjustmentsBinding
import com.lorromex.app.editing.filter.FilterViewModel
import com.lorromex.app.editing.overlay.MultiOverlay
import com.lorromex.app.editing.overlay.OverlayState
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AdjustmentsFragment : BaseFragment<FragmentAdjustmentsBinding>() {
    companion object {
        private const val REQUEST_CODE_PURCHASE_FILTER = 198
    }

    /**
     * The lazy lookups defer creating the view models until first access, which comes in
     * observeData or later; filterViewModel comes from getFragmentViewModel, the other two from
     * getActivityViewModel.
     */
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val filterViewModel by lazy { getFragmentViewModel(FilterViewModel::class.java) }

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private val disposable = CompositeDisposable()
    private var dataSource: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Working copy that the sliders edit and Done saves; it stays null until initAdjustments runs,
     * and slider events are dropped while it is null.
     */
    private var adjustments: VideoAdjustments?=null

    // A11Y
    private var lastStartButtonIsPlaying: Boolean? = null
    /**
     * These reference filters inside the group passed to setFilterVideo, so changing their values
     * changes what the preview renders without rebuilding the filter chain.
     */
    private var glBrightnessFilter: GlBrightnessFilter? = null
    private var glContrastFilter: GlContrastFilter? = null
    private var glHueFilter: GlHueFilter? = null
    private var glSaturationFilter: GlSaturationFilter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdjustmentsBinding.inflate(inflater, container, false)
        binding?.setLifecycleOwner(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        bindEvents()
        bindData()
    }

    private fun initAdjustments() {
        // A copy of the most recent adjustment overlay's values is edited, so Cancel and back leave
        // the applied overlay as it was; with none, a default VideoAdjustments is used.
        val overlay = playlist?.overlays?.lastOrNull {
            it.state == OverlayState.ADJUSTMENTS
        }
        adjustments = overlay?.adjustments?.let { origin ->
            VideoAdjustments(
                brightness = origin.brightness,
                hue = origin.hue,
                saturation = origin.saturation,
                contrast = origin.contrast
            )
        } ?: VideoAdjustments()

        // The casts require the group to hold brightness, hue, saturation and contrast at indices
        // 0 to 3 in that order; any other layout throws ClassCastException here.
        adjustments?.let { glFilter ->
            (glFilter.getGlFilter() as GlFilterGroup?)?.let { group ->
                val filters = group.filters.toTypedArray()
                glBrightnessFilter = filters[0] as GlBrightnessFilter
                glHueFilter = filters[1] as GlHueFilter
                glSaturationFilter = filters[2] as GlSaturationFilter
                glContrastFilter = filters[3] as GlContrastFilter
                setFilterVideo(group)
            }
        }

        // Positions the sliders at the copied values, or at the VideoAdjustments defaults when no
        // adjustment overlay exists yet.
        adjustments?.let { filter ->
            _binding?.segmentControlView?.brightnessSlider?.progress = filter.brightness
            _binding?.segmentControlView?.hueSlider?.progress = filter.hue
            _binding?.segmentControlView?.saturationSlider?.progress = filter.saturation
            _binding?.segmentControlView?.contrastSlider?.progress = filter.contrast
        }
    }

    override fun onStop() {
        super.onStop()
        // The Stopped state is reported before the player is stopped, so the play button and its
        // accessibility label read as stopped when the screen comes back.
        filterViewModel.setPlayerState(PlayerState.Stopped)
        _binding?.playerView?.stopPlayer()
    }

    override fun onDestroyView() {
        // The overlay view is released before the subscriptions are cleared and the view is torn
        // down.
        binding?.multiOverlayView?.release()
        disposable.clear()
        super.onDestroyView()
    }

    private fun adjustmentsChoice() {
        // The source file is checked again at Done. If it is missing, the dialog's callback leaves
        // the screen and nothing is applied.
        if (videoViewModel.video.value != null && FileUtil.exists(
                requireContext(),
                videoViewModel.video.value!!.uri
            )
        ) {
            // The overlay's adjustments and glFilter both point to the same edited copy.
            videoViewModel.applyFilterOverlay(
                MultiOverlay(
                    state = OverlayState.ADJUSTMENTS,
                    adjustments = adjustments,
                    glFilter = adjustments
                )
            )
            back()
        } else {
            DialogUtils.showDialogFileNotFound(requireContext()) {
                back()
            }
        }
    }

    /**
     * Builds the preview chain from the filter of every overlay that is not an adjustment, sized
     * to the main video, and then appends the given group. For example, overlays [text,
     * ADJUSTMENTS, sticker] give [text filter, sticker filter, glFilter]. The previously applied
     * adjustments are replaced by the ones being edited, and they apply on top of the other
     * effects.
     */
    private fun setFilterVideo(glFilter: GlFilter) {
        playlist?.let {
            val filters = mutableListOf<GlFilter>()
            val videoSize = it.mainVideo.getSize()
            it.overlays
                .filter { overlay -> overlay.state != OverlayState.ADJUSTMENTS }
                .forEach { overlay ->
                    overlay.glFilter?.let { filter ->
                        filters.add(
                            filter.getGlFilter(
                                videoSize.width, videoSize.height
                            )
                        )
                    }
                }

            filters.add(glFilter)
            binding?.multiOverlayView?.setFilter(GlFilterGroup(filters))
        }
    }

    /**
     * Done becomes tappable, with the setting_title text color, as soon as any slider moves;
     * disabled() reverses both.
     */
    private fun enabled() {
        binding?.doneButton?.isEnabled = true
        binding?.doneButton?.setTextColor(ContextCompat.getColor(requireContext(),R.color.setting_title))
    }

    private fun disabled() {
        binding?.doneButton?.isEnabled = false
        binding?.doneButton?.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimaryLight))
    }

    private fun updatePreview() {
        // Called after each slider change so the preview picks up the filter value just written.
        binding?.multiOverlayView?.refresh(100)
    }

    private fun bindData() {
        // Hands the view model's observable state to the layout's data-binding variables.
        binding?.playerState = filterViewModel.playerState
        binding?.progress = filterViewModel.progress

        binding?.viewmodel = filterViewModel
    }

    private fun bindEvents() {
        // Playback errors show a snackbar anchored to anchorMessageA instead of a dialog.
        _binding?.playerView?.setErrorcallback {
            _binding?.anchorMessageA?.let {
                DialogUtils.showSnackBar(requireContext(), getString(R.string.video_not_support), it)
            }
        }

        _binding?.cancelButton?.setOnClickListener {
            back()
        }
        // The view model's playerState is the single record of playback state: the accessibility
        // observer and handleClickPlayButton both read it.
        _binding?.playerView?.onPlayerStateChangedListener = {
            filterViewModel.setPlayerState(it)
        }

        _binding?.doneButton?.setOnClickListener {
            adjustmentsChoice()
        }
        _binding?.startButton?.setOnClickListener {
            handleClickPlayButton()
        }
        // Player positions are passed to the overlay view's timeline listener, converted to Long,
        // so time-based overlays follow playback.
        _binding?.playerView?.onPositionChangedListener = { l ->
            binding?.multiOverlayView?.timelineListener?.invoke(l.toLong())
        }

        // Each slider handler writes the value twice: into the copy, which is what Done saves, and
        // into the live GL filter, which is what the preview shows. It then enables Done and
        // refreshes the preview.
        _binding?.segmentControlView?.brightnessSlider?.onValueChanged = setOnValueChanged@{ value ->
            if(adjustments == null) return@setOnValueChanged
            adjustments?.brightness = value
            glBrightnessFilter?.setBrightness(value)
            enabled()
            updatePreview()
        }
        _binding?.segmentControlView?.hueSlider?.onValueChanged = setOnValueChanged@{ value ->
            if(adjustments == null) return@setOnValueChanged
            adjustments?.hue = value
            glHueFilter?.setHue(value)
            enabled()
            updatePreview()
        }
        _binding?.segmentControlView?.saturationSlider?.onValueChanged = setOnValueChanged@{ value ->
            if(adjustments == null) return@setOnValueChanged
            adjustments?.saturation = value
            glSaturationFilter?.setSaturation(value)
            enabled()
            updatePreview()
        }
        _binding?.segmentControlView?.contrastSlider?.onValueChanged = setOnValueChanged@{ value ->
            if(adjustments == null) return@setOnValueChanged
            adjustments?.contrast = value
            glContrastFilter?.setContrast(value)
            enabled()
            updatePreview()
        }
    }

    private fun handleClickPlayButton() {
        // The toggle goes by the state last reported through onPlayerStateChangedListener rather
        // than by asking the player.
        val state = filterViewModel.playerState.value
        if (state == PlayerState.Playing) {
            _binding?.playerView?.stopPlayer()
        } else {
            _binding?.playerView?.startPlayer()
        }
    }

    private fun updateStartButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val contentDescription = getString(if (isPlaying) R.string.pause else R.string.play)

        _binding?.startButton?.contentDescription = contentDescription

        // The first call only records the state. After that, a change is announced: Stopped to
        // Playing announces the pause string, and a repeated Playing says nothing.
        if (lastStartButtonIsPlaying != null && lastStartButtonIsPlaying != isPlaying) {
            // Announce transitions
            _binding?.startButton?.announceForAccessibility(contentDescription)
        }

        lastStartButtonIsPlaying = isPlaying
    }

    private var playlist: Playlist? =null
    /**
     * Runs for every draft emission, so each new draft re-copies the applied adjustments and
     * discards unsaved slider edits. The playlist field is assigned before initAdjustments because
     * that method and setFilterVideo both read it.
     */
    private fun setPlaylist(playlist: Playlist) {
        _binding?.playerView?.loadThumbnail(playlist)
        _binding?.playerView?.setPlaylist(playlist)
        this.playlist = playlist

        // The overlay view is initialised only when the player view already has a player to attach
        // to.
        if (_binding?.playerView != null && _binding?.playerView?.player != null) {
            _binding?.multiOverlayView?.init(playlist, _binding?.playerView?.player!!)
        }

        // An empty URI or a missing file leads to the dialog and back, and adjustments stay null,
        // so the sliders do nothing.
        if (playlist.mainVideo.uri.isNotEmpty() && FileUtil.exists(
                requireContext(),
                playlist.mainVideo.uri
            )
        ) {
            initAdjustments()
        } else {
            DialogUtils.showDialogFileNotFound(requireContext()) {
                back()
            }
        }
    }

    /**
     * The resize is posted to the overlay view's queue, so it runs after the current callback
     * returns rather than inside it.
     */
    private fun resizeCropOverlayView(width: Int, height: Int, degree: Float) {
        binding?.multiOverlayView?.apply {
            post {
                binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
        }, 50)
    }


    private fun back() {
        // Leaving is routed through the view model; the navigateBack observer does the actual pop.
        filterViewModel.back()
    }

    private fun observeData() {

        // Drafts that are null are ignored; every non-null draft goes to setPlaylist.
        videoViewModel.draft.observe(viewLifecycleOwner){
            it?.let { playlist ->
                setPlaylist(playlist)
            }
        }

        filterViewModel.playerState.observe(viewLifecycleOwner) { playerState ->
            updateStartButtonA11y(playerState)
        }

        // EventObserver wraps the handler for the navigateBack event; the handler pops this screen
        // off the back stack.
        filterViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver{
            findNavController().popBackStack()
        })

        // The listener uses the player view's scaled size, not the size argument, and skips the
        // resize when either side is zero.
        _binding?.playerView?.onPlayerSizeChangedListener = { size ->
            val videoWidth = _binding?.playerView?.scaledPlayerSize?.width?.toInt()
            val videoHeight = _binding?.playerView?.scaledPlayerSize?.height?.toInt()
            if ((videoWidth != null && videoWidth == 0) || (videoHeight != null && videoHeight == 0)) {

            } else {
                if(videoWidth!=null && videoHeight!=null) {
                    val degree: Int? = videoViewModel.degree.value
                    // A rotation of an odd number of quarter turns swaps the sides. For example, a
                    // 1920x1080 scaled size at degree 90 gives 90 / 90 = 1, which is odd, so the
                    // call is resize(1080, 1920, 90f). At 180, 2 % 2 = 0, so the sides are kept.
                    if (degree != null && degree / 90 % 2 == 1) {
                        resizeCropOverlayView(videoHeight, videoWidth, degree.toFloat())
                    } else {
                        resizeCropOverlayView(videoWidth, videoHeight, degree!!.toFloat())
                    }
                }
            }

            dataSource.onNext(Unit)
        }
    }
}
