/*
 * Shows a bottom sheet that asks whether to migrate videos and hands the answer to VideoViewModel.
 * The sheet opens at full height below the status bar, and it cannot be dragged or closed by
 * tapping outside it. "No" saves false through saveShouldAskForMigration and then loads videos.
 * "Yes" calls migrate with the host activity. Both buttons dismiss the sheet after acting.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.MigrationBottomSheetBinding
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.extension.getStatusBarHeight
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment
import javax.inject.Inject

class MigrationBottomSheetFragment : BaseBottomSheetDialogFragment() {

	@Inject
	lateinit var preferenceManager: PreferenceManager

	private var _binding: MigrationBottomSheetBinding? = null
	/**
	 * Throws if read before onCreateView has set _binding.
	 */
	private val binding get() = _binding!!

	/**
	 * Resolved lazily, so the view model is first fetched inside a button click rather than when
	 * the fragment is built.
	 */
	private val videosViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = MigrationBottomSheetBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// This runs in onStart because the dialog and its design_bottom_sheet view exist by then,
		// so the behavior can be looked up.
		dialog?.run {
			val bottomSheetLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
			bottomSheetLayout?.let {
				BottomSheetBehavior.from(it).apply {
					// Together with setCanceledOnTouchOutside(false) in setUpUI, this stops the
					// sheet from being swiped or tapped away.
					isDraggable = false
					// The full screen height minus the status bar, e.g. 2400 - 80 = 2320 px, so
					// the sheet peeks open at full size right under the status bar.
					peekHeight = requireContext().getFullScreenSize().height - requireActivity().getStatusBarHeight()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setUpUI()
		setUpEvents()
	}

	override fun getTheme(): Int {
		return com.lorromex.app.R.style.RoundedCornerBottomSheetDialogTheme
	}

	private fun setUpUI() {
		dialog?.run {
			setCanceledOnTouchOutside(false)
		}
	}

	private fun setUpEvents() {
		binding.noButton.setOnClickListener {
			// The flag is stored before loading so the choice is kept even if loading fails.
			preferenceManager.saveShouldAskForMigration(false)
			videosViewModel.loadVideos()
			dismiss()
		}

		binding.yesButton.setOnClickListener {
			videosViewModel.migrate(requireActivity())
			dismiss()
		}
	}
}
