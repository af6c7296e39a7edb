/*
 * Shows existing recordings in a grid and lets the user pick several to insert. onViewCreated
 * builds the grid and adapter, wires clicks, binds the layout to the view model and then observes
 * it. Each tap goes to ExistingRecordingsViewModel, which publishes a new list with that item's
 * selection flipped, and the adapter redraws from each new list. Done makes the view model emit
 * the selected URIs, which this fragment hands to the activity-scoped VideoViewModel before
 * leaving the screen.
 */
package com.lorromex.app.editing.insert

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lorromex.app.databinding.FragmentExistingRecordingsBinding
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.Metrics
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.recyclerview.GridSpacingItemDecoration
import com.lorromex.app.videos.VideoViewModel

class ExistingRecordingsFragment : BaseFragment<FragmentExistingRecordingsBinding>() {

    private val existingRecordingsViewModel: ExistingRecordingsViewModel by lazy {
        getFragmentViewModel(ExistingRecordingsViewModel::class.java)
    }
    /**
     * Scoped to the activity, so the chosen URIs stay reachable after this fragment is popped off
     * the back stack.
     */
    private val videosViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }

    private lateinit var filePickerAdapter: FilePickerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentExistingRecordingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpUI must run first because it initialises the lateinit filePickerAdapter that
        // setUpEvents and observeData use.
        setUpUI()
        setUpEvents()
        bindData()
        observeData()
    }

    private fun setUpUI() {
        // Landscape gets six columns and portrait four; the same count goes to the spacing
        // decoration along with a 3 dp gap converted to pixels.
        val spanCount = if (isLandscape()) 6 else 4
        binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(spanCount, Metrics.convertDpToPixel(3f, requireContext()).toInt(), false))
        filePickerAdapter = FilePickerAdapter()
        binding?.recyclerView?.adapter = filePickerAdapter
    }

    private fun setUpEvents() {
        binding?.cancelButton?.setOnClickListener { handleCancel() }
        binding?.doneButton?.setOnClickListener { handleDone() }

        filePickerAdapter.callback = object : FilePickerAdapter.Callback {
            override fun onItemClicked(position: Int, item: SelectableFile) {
                existingRecordingsViewModel.onItemClicked(position, item)
            }

            // Long presses reach the fragment but have no effect on this screen.
            override fun onItemLongClicked(position: Int, item: SelectableFile) {

            }
        }
    }

    private fun bindData() {
        binding?.apply {
            // Setting the lifecycle owner lets the LiveData bound in the layout refresh on its
            // own.
            lifecycleOwner = viewLifecycleOwner
            status = existingRecordingsViewModel.status
            selectableFiles = existingRecordingsViewModel.selectableFiles
            viewModel = existingRecordingsViewModel
        }
    }

    private fun observeData() {
        existingRecordingsViewModel.selectableFiles.observe(viewLifecycleOwner, {
            filePickerAdapter.submitList(it)
        })
        existingRecordingsViewModel.selectedUris.observe(viewLifecycleOwner, EventObserver {
            sendSelectedResult(it)
        })
    }

    private fun handleDone() {
        existingRecordingsViewModel.onDone()
    }

    private fun handleCancel(): Boolean {
        return findNavController().popBackStack()
    }

    private fun sendSelectedResult(uris: List<Uri>) {
        // An empty list leaves the screen open instead of returning; onDone yields one when
        // nothing is ticked.
        if (uris.isNotEmpty()) {
            videosViewModel.setResultInsertVideosImages(uris)
            findNavController().popBackStack()
        }
    }

    private fun isLandscape() =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
