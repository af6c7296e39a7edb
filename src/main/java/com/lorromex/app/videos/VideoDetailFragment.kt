/*
 * Shows one video in a player next to a timeline and keeps the two at the same playback position.
 * The video id comes in through the arguments bundle. It is matched against the video list in
 * videoViewModel, and the match is stored in videoDetailViewModel; observing that stored video
 * triggers setup of the player and the timeline. Position changes from playback or marker drags
 * are copied to the other view and saved in videoDetailViewModel, which seekPlayer reads to
 * re-seek both views after setup and on resume.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorromex.app.databinding.FragmentVideoDetailBinding
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.ui.base.BaseFragment

class VideoDetailFragment: BaseFragment<FragmentVideoDetailBinding>() {
    
    /**
     * Source of the video list that observeData searches for this fragment's id; resolved lazily
     * on first access.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }
    /**
     * Holds the chosen video and the last known position, so both survive while this fragment's
     * view model lives.
     */
    private val videoDetailViewModel: VideoDetailViewModel by lazy {
        getFragmentViewModel(VideoDetailViewModel::class.java)
    }

    private lateinit var lifecycleObserver: SimpleVideoPlayerLifecycleObserver

    /**
     * Stays 0 when no arguments are set, so then only a video whose id is 0 would match.
     */
    private var id: Long = 0L

    companion object {
        private const val VIDEO_LIST_DETAIL_KEY = "video_list_detail_key"
        /**
         * The id is put in the arguments because the framework restores those when it recreates
         * the fragment.
         */
        fun newInstance(id: Long): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            val bundle = Bundle()

            bundle.apply {
                putLong(VIDEO_LIST_DETAIL_KEY, id)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getLong(VIDEO_LIST_DETAIL_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentVideoDetailBinding.inflate(inflater, container, false).run {
        // The inflated binding is stored before its root is returned; the other methods read it
        // back through binding.
        _binding = this
        binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is built here because it wraps the player view, which exists only after
        // inflation.
        binding!!.videoPlayerView.also {
            lifecycleObserver = SimpleVideoPlayerLifecycleObserver(it)
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed.
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // handle the position value after navigating back(popped or hiding)
        seekPlayer()
    }

    override fun onDestroyView() {
        binding?.timelineView?.onDestroy()
        // Removing the observer keeps an old one, which wraps a destroyed player view, from
        // staying on the lifecycle after the view is recreated.
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }


    /**
     * Runs on every emission of the video LiveData; the listeners in setUpEvents are assigned, so
     * a repeat replaces them rather than adding more.
     */
    private fun initialize() {
        videoDetailViewModel.video.value?.let {
            setVideo(it)
        }
        setUpEvents()
    }

    private fun setUpEvents() {
        // Stopping playback at drag start keeps the player from moving the position while the
        // marker is held.
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.videoPlayerView?.stop()
        }

        binding?.timelineView?.onMarkerDragging = {
            handleDraggingPositionMarker(it)
        }

        binding?.videoPlayerView?.onPositionChangedListener = {
            handlePlayerPositionChanged(it)
        }
    }

    private fun observeData() {
        videoViewModel.videos.observe(viewLifecycleOwner) { videos ->
            videos?.let {
                // Don't override an already selected video
                if (videoDetailViewModel.video.value == null) {
                    // If no video has the id, nothing is stored and the player and timeline are
                    // never initialized.
                    val video = videos.firstOrNull { it.id == id }
                    video?.let {
                        videoDetailViewModel.video.value = video
                    }
                }
            }
        }

        videoDetailViewModel.video.observe(viewLifecycleOwner) {
            initialize()
            binding?.timelineView?.initialize(Playlist(it))
        }
    }

    // update the timeline when the positionMs is changed by playing/manual drag
    private fun handlePlayerPositionChanged(positionMs: Long) {
        // Playback path: for example, a reported 5000 ms moves the timeline to 5000 and stores
        // 5000 for later re-seeks.
        binding?.timelineView?.seekTo(positionMs)
        videoDetailViewModel.setPositionMs(positionMs)
    }

    // update the video player when the positionMs is changed by dragging
    private fun handleDraggingPositionMarker(positionMs: Long) {
        // Drag path: the player follows the marker, and the position is stored the same way as
        // during playback.
        binding?.videoPlayerView?.seekTo(positionMs)
        videoDetailViewModel.setPositionMs(positionMs)
    }

    private fun setVideo(video: Video) {
        binding?.videoPlayerView?.initialize(video)
        binding?.timelineView?.initialize(Playlist(video))

        // The seek is posted so that it runs on a later pass of the looper, after setVideo and the
        // player initialization have returned.
        Handler().post {
            // handle the position value when initial the videoPlayerView
            seekPlayer()
        }
    }

    private fun seekPlayer() {
        // handle the position value when initial the videoPlayerView
        videoDetailViewModel.positionMs.value?.let {
            binding?.videoPlayerView?.seekTo(it)
            binding?.timelineView?.seekTo(it)
        }
    }
}
