/*
 * Fragment for picking media files. A tabbed pager lists all media, videos and images, one bottom
 * sheet shows the picked items and a second lists folders. onViewCreated builds views and
 * adapters, then registers observers, then listeners, and finally calls viewModel.walk(). LiveData
 * from the fragment's view model feeds the adapters, and clicks are passed back to it. When
 * resultUris fires, any non-empty result goes to the activity-level VideoViewModel before the
 * fragment pops itself off the back stack.
 */
package com.lorromex.app.editing.insert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentVideosSelectionBinding
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.videos.VideoViewModel

class VideosSelectionFragment : BaseFragment<FragmentVideosSelectionBinding>() {

    private val viewModel: VideosSelectionViewModel by lazy { getFragmentViewModel(VideosSelectionViewModel::class.java) }
    /**
     * Obtained through getActivityViewModel, unlike viewModel above; the resultUris observer hands
     * the chosen URIs to it just before this fragment leaves.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var foldersBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private lateinit var adapter: MediaTypePickerAdapter
    private lateinit var selectedAdapter: SelectedMediaAdapter
    private lateinit var folderAdapter: SelectMediaFolderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVideosSelectionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run first because observerData and bindEvents use the lateinit adapters and
        // sheet behaviors, and reading them earlier would throw
        // UninitializedPropertyAccessException.
        setupUI()
        observerData()
        bindEvents()
        bindData()
        viewModel.walk()
    }

    private fun bindData() {
        binding?.run {
            selectedFileCountStr = viewModel.selectedFileCountStr
            selectedFolder = viewModel.selectedFolder
        }
    }

    private fun setupUI() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.layoutSelectedMediaBottomSheet.selectedMediaBottomSheet)
        // With dragging off, the sheets move only from code: this one by the selected-files
        // observer, the folder sheet by the buttons and folder clicks.
        bottomSheetBehavior.isDraggable = false
        foldersBottomSheetBehavior = BottomSheetBehavior.from(binding!!.layoutSelectMediaFolder.foldersBottomSheet)
        foldersBottomSheetBehavior.isDraggable = false

        adapter = MediaTypePickerAdapter()
        binding?.pager?.run {
            adapter = this@VideosSelectionFragment.adapter
        }
        // Tab positions 0, 1 and 2 match the page indices passed to submitCursor in observerData,
        // so each title sits over its own cursor; any other position gets an empty title.
        TabLayoutMediator(binding!!.selectVideosTabLayout, binding!!.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.select_media_all)
                1 -> getString(R.string.select_media_videos)
                2 -> getString(R.string.select_media_images)
                else -> ""
            }
        }.attach()

        selectedAdapter = SelectedMediaAdapter()
        binding?.layoutSelectedMediaBottomSheet?.selectedMediaRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding?.layoutSelectedMediaBottomSheet?.selectedMediaRecyclerView?.run {
            this.adapter = selectedAdapter
        }

        folderAdapter = SelectMediaFolderAdapter()
        binding?.layoutSelectMediaFolder?.mediaFolderRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        binding?.layoutSelectMediaFolder?.mediaFolderRecyclerView?.run {
            this.adapter = folderAdapter
        }

    }

    private fun bindEvents() {
        // Clicks go to the view model with their position; long clicks are ignored.
        adapter.callback = object : MediaPickerAdapter.Callback {
            override fun onItemClicked(position: Int, item: SelectableFile) {
                viewModel.onItemClicked(position, item)
            }

            override fun onItemLongClicked(position: Int, item: SelectableFile) {

            }
        }
        binding?.cancelButton?.setOnClickListener {
            // Cancel closes an open folder sheet first, and only leaves the screen when that sheet
            // is not expanded.
            if (foldersBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                foldersBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                findNavController().popBackStack()
            }
        }
        selectedAdapter.onItemRemoveClickListener = {
            viewModel.removeSelectedItem(it)
        }
        binding?.selectedFolderButton?.setOnClickListener {
            // Any state other than collapsed, including dragging or settling, collapses the sheet,
            // so only a fully collapsed sheet is opened.
            foldersBottomSheetBehavior.state = if (foldersBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        folderAdapter.onItemClickListener = {
            // select the folder after a short delay
            view?.postDelayed({ viewModel.selectMediaFolder(it) }, 100)
            foldersBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        foldersBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding?.folderDownIcon?.run {
                    // Material reports slideOffset 0 when collapsed and 1 when expanded, so the
                    // arrow turns from 0 to 180 degrees, for example 90 degrees halfway.
                    rotation = 180 * slideOffset
                }
            }
        })
        binding?.layoutSelectedMediaBottomSheet?.addMediaButton?.setOnClickListener {
            // The picked URIs do not come back here; they arrive through the resultUris observer.
            viewModel.onDone()
        }
    }

    private fun observerData() {
        viewModel.mediaFiles.observe(viewLifecycleOwner) {
            adapter.submitCursor(0, it)
        }
        viewModel.videoFiles.observe(viewLifecycleOwner) {
            adapter.submitCursor(1, it)
        }
        viewModel.imageFiles.observe(viewLifecycleOwner) {
            adapter.submitCursor(2, it)
        }
        viewModel.selectedFiles.observe(viewLifecycleOwner) {
            // When the new list equals the shown one by contents, a diff may find nothing to
            // update, so every row is rebound instead.
            if (it != selectedAdapter.currentList) {
                selectedAdapter.submitList(it)
            } else {
                selectedAdapter.notifyDataSetChanged()
            }
            binding?.layoutSelectedMediaBottomSheet?.selectedMediaRecyclerView?.run {
                layoutManager?.run {
                    // Keeps the newest pick in view: with three items it scrolls to position 2.
                    scrollToPosition(it.size - 1)
                }
            }
            // The selected-media sheet is shown only while at least one file is picked.
            bottomSheetBehavior.state = if (it.isEmpty()) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }
        viewModel.mediaFolders.observe(viewLifecycleOwner) {
            // Same rule as for the selected files: equal contents force a full rebind instead of a
            // diff.
            if (folderAdapter.currentList == it) {
                folderAdapter.notifyDataSetChanged()
            } else {
                folderAdapter.submitList(it)
            }
        }
        viewModel.needUpdateItem.observe(viewLifecycleOwner) {
            // The view model emits a position whose pager item must be rebound.
            adapter.notifyItemChanged(it)
        }
        viewModel.resultUris.observe(viewLifecycleOwner, EventObserver {
            // An empty result still closes the screen but leaves VideoViewModel untouched.
            if (it.isNotEmpty()) {
                videoViewModel.setResultInsertVideosImages(it)
            }
            findNavController().popBackStack()
        })
    }
}
