/*
 * Plays a video from the URI passed as a navigation argument and keeps the playback position
 * across pause and resume. Each resume builds a fresh ExoPlayer, and each pause saves its position
 * into the view model's LiveData and then releases it. The observer registered on resume seeks the
 * new player to that position and leaves it paused. The close button pops the back stack.
 */
package com.lorromex.app.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentVideoViewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class VideoViewFragment : DaggerFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private var _binding: FragmentVideoViewBinding? = null
  private val binding get() = _binding!!
  private val args: VideoViewFragmentArgs by navArgs()
  private lateinit var videoViewViewModel: VideoViewViewModel
  /**
   * Holds only the player built on the latest resume, and onPause releases that instance.
   */
  private lateinit var player: ExoPlayer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    videoViewViewModel = ViewModelProvider(this, viewModelFactory).get(VideoViewViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentVideoViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener {
      val navController = findNavController()
      navController.popBackStack()
    }
  }

  override fun onPause() {
    super.onPause()

    // The position must be saved before release because the next resume builds a new player that
    // knows nothing of this one.
    videoViewViewModel.currentPosition.value = player.currentPosition
    player.release()
  }

  override fun onResume() {
    super.onResume()

    preparePlayer()

    // Removing old observers first stops repeated resumes from piling up observers on the same
    // view lifecycle. A LiveData that already has a value delivers it at once. For example, a
    // saved 42000 ms seeks the new player to 42 s and overrides the autoplay set in preparePlayer.
    // On the first resume there is no value yet, so playback starts by itself.
    videoViewViewModel.currentPosition.removeObservers(viewLifecycleOwner)
    videoViewViewModel.currentPosition.observe(viewLifecycleOwner) {
      player.seekTo(it!!)
      player.playWhenReady = false
    }
  }

  private fun preparePlayer() {
    val userAgent = Util.getUserAgent(requireContext(), getString(R.string.app_name))
    // Media is read through an HTTP data source whose user agent includes the app name.
    val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(userAgent)
    player = SimpleExoPlayer.Builder(requireContext()).build()

    val source = ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(MediaItem.fromUri(Uri.parse(args.uri)))
      .also {
        player.setMediaSource(it)
        player.prepare()
      }

    binding.videoView.player = player
    player.playWhenReady = true
  }
}
