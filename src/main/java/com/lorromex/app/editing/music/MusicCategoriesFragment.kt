/*
 * Lists music categories and lets the user import an audio file of their own. At startup it builds
 * the list, asks MusicCategoriesViewModel to load categories, and observes the result, loading and
 * error streams. Tapping a category navigates to track selection by its name. An imported file is
 * copied into internal storage, stored as VideoViewModel.selectedTrack and then opened in the
 * editor. The layout reads that shared track's URI, and cancel clears it.
 */
package com.lorromex.app.editing.music

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentMusicCategoriesBinding
import com.lorromex.app.editing.music.model.MusicCategory
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.FilePicker
import com.lorromex.app.videos.VideoViewModel
import javax.inject.Inject

class MusicCategoriesFragment : BaseFragment<FragmentMusicCategoriesBinding>(), MusicCategoriesAdapter.MusicListener {

    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }

    private val viewModel: MusicCategoriesViewModel by lazy {
        getActivityViewModel(MusicCategoriesViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }

    private lateinit var categoriesAdapter: MusicCategoriesAdapter

    @Inject
    lateinit var fileManager: FileManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMusicCategoriesBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the layout would not react to changes in the mapped
        // importedUri LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout gets null while no track is selected.
        binding.importedUri = Transformations.map(videoViewModel.selectedTrack) { it?.localUri }
        _binding = binding
        return this.binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setUpUI must run before observeData, because the categories observer uses the lateinit
        // adapter that setUpUI creates.
        super.onActivityCreated(savedInstanceState)
        setUpUI()
        setUpEvents()
        observeData()
    }

    override fun onDestroyView() {
        binding?.rvLibrary?.adapter = null
        super.onDestroyView()
    }

    override fun onClickItem(category: MusicCategory) {
        // A category without a name is ignored, since the name is the navigation argument.
        category.name?.let {
            navigate(MusicCategoriesFragmentDirections.musicSelectionAction(it))
        }
    }

    private fun setUpUI() {
        binding?.rvLibrary?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            binding?.rvLibrary?.isNestedScrollingEnabled = true
            categoriesAdapter = MusicCategoriesAdapter(requireContext(), this@MusicCategoriesFragment)
            binding?.rvLibrary?.adapter = categoriesAdapter
        }
    }

    private fun setUpEvents() {
        // Loads categories with error reporting on, passing a lambda that opens the upgrade login.
        viewModel.getMusicCategories(shouldNotifyError = true) {
            userViewModel.openUpgradeLogin(requireContext())
        }
        binding?.importButton?.setOnClickListener {
            openImportMusic()
        }
        binding?.cancelButton?.setOnClickListener {
            onCancel()
        }
        // Each emission reloads the categories, this time with a callback that does nothing.
        userViewModel.sessionStockMusic.observe(viewLifecycleOwner) {
            viewModel.getMusicCategories(shouldNotifyError = true) { }
        }
        binding?.apply {
            // isAccessibilityHeading exists only from API 28, so older devices skip marking the
            // two titles as headings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                exploreOurLibrary.isAccessibilityHeading = true
                whatTypeOverlay.isAccessibilityHeading = true
            }
        }
    }

    private fun observeData() {
        viewModel.categories.observe(viewLifecycleOwner) {
            categoriesAdapter.submitList(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true)
                showLoading()
            else
                hideLoading()
        }
        viewModel.categoriesLoadingError.observe(viewLifecycleOwner) {
            // Every emitted error shows the network error text, whatever the cause.
            Snackbar.make(requireView(), requireContext().getString(R.string.network_error), Snackbar.LENGTH_LONG).show()
        }
        // The library list is hidden while in builder mode
        videoViewModel.modeBuilder.observe(viewLifecycleOwner) { modeBuilder ->
            if (modeBuilder) {
                binding?.exploreOurLibrary?.visibility = View.GONE
                binding?.rvLibrary?.visibility = View.GONE
            } else {
                binding?.exploreOurLibrary?.visibility = View.VISIBLE
                binding?.rvLibrary?.visibility = View.VISIBLE
            }
        }
    }

    private fun openEditMusic() {
        // Does nothing when no track is selected. Otherwise it navigates with a copy renamed to
        // the import title, and the stored track keeps its name.
        videoViewModel.selectedTrack.value?.let { track ->
            val title = getString(R.string.import_title)
            navigate(MusicCategoriesFragmentDirections.openEditMusic(track.copy(name =title) ))
        }
    }

    private fun openImportMusic() {
        FilePicker.pickSingleAudio(this)
    }

    private fun onCancel() {
        // The back press happens first and the selection is cleared after, so the shared
        // selectedTrack does not keep a track the user abandoned.
        requireActivity().onBackPressed()
        videoViewModel.selectedTrack.value = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FilePicker.onActivityResult(requestCode, resultCode, data) { result ->
            result.firstOrNull()?.let { uri ->
                fileManager.copyFileToDirectory(uri, fileManager.getInternalYourMusicOutputDirectory(requireContext()))?.let { file ->
                    videoViewModel.selectedTrack.value = Track(localUri = Uri.fromFile(file))
                    openEditMusic()
                }
            }
        }
    }

}
