/*
 * Shows the import errors of an ImportResult in a bottom sheet dialog; the result arrives as a
 * navigation argument. onCreateView inflates the binding. onViewCreated then fills the count
 * message and hands the result to the list adapter. onStart, which runs after the dialog exists,
 * makes the sheet draggable and sets its peek height. The container height and the peek height
 * both use three quarters of the full screen height, so the sheet first shows the whole content
 * area.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorromex.app.R
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.databinding.ImportDetailsBottomSheetBinding
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment

class ImportDetailsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val args: ImportDetailsBottomSheetFragmentArgs by navArgs()
    private val importResult: ImportResult
        get() = args.importResult

    /**
     * Backing field for binding; reading binding before onCreateView has run throws.
     */
    private var _binding: ImportDetailsBottomSheetBinding? = null
    private val binding: ImportDetailsBottomSheetBinding
        get() = _binding!!

    private val adapter by lazy {
        ImportDetailsAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImportDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Looks up the Material bottom sheet container inside the dialog; if it is not found, the
        // sheet keeps its default behavior.
        dialog?.let {
            val bottomSheet =
                it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from<View>(bottomSheet)
                behavior.isDraggable = true
                behavior.peekHeight = calculatePeekHeight()
            }
        }
    }

    override fun getTheme(): Int = R.style.RoundedCornerBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI() {
        updateMessage()
        binding.container.apply {
            val lp = binding.container.layoutParams
            lp.height = calculatePeekHeight()
            layoutParams = lp
        }
        binding.videosView.apply {
            // Assigning importResult inside apply fills the rows before the adapter is attached to
            // the RecyclerView.
            adapter = this@ImportDetailsBottomSheetFragment.adapter.apply {
                this@ImportDetailsBottomSheetFragment.adapter.importResult =
                    this@ImportDetailsBottomSheetFragment.importResult
            }
        }
    }

    private fun updateMessage() {
        val count = importResult.count
        // A count of 1 or less uses the singular string; for example, a count of 3 shows "3 "
        // followed by the plural string.
        val errorString = if (count > 1) getString(R.string.import_error_other) else getString(R.string.import_error_one)
        binding.message.text = "$count $errorString"
    }

    private fun calculatePeekHeight(): Int {
        val fullScreenHeight = requireContext().getFullScreenSize().height
        // Keeps three quarters of the screen using integer division: a height of 2000 gives 2000 -
        // 500 = 1500, and 2001 gives 2001 - 500 = 1501.
        return fullScreenHeight - (fullScreenHeight / 4)
    }

    private fun setUpEvents() {}
}
