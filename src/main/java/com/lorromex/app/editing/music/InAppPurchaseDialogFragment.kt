/*
 * Shows the in-app purchase screen inside a bottom sheet dialog. newInstance stores the request
 * code and the upsell type's ordinal in the arguments. The getters read them back, using -1 and
 * UpSellType.Any's ordinal when the arguments or keys are absent. Once the view exists, the
 * sheet's peek height and the embedded fragment's minimum height are both set to five sixths of
 * the full screen height. The child InAppPurchaseFragment is then given the arguments, told to
 * show a close control, and set to dismiss this dialog when it exits.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentInAppPurchaseDialogBinding
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment

open class InAppPurchaseDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val ARG_REQUEST_CODE = "arg_request_code"
        private const val ARG_UPSELL_TYPE = "arg_upsell_type"

        fun newInstance(requestCode: Int, upSellType: UpSellType): InAppPurchaseDialogFragment {
            return InAppPurchaseDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_REQUEST_CODE, requestCode)
                    putInt(ARG_UPSELL_TYPE, upSellType.ordinal)
                }
            }
        }
    }

    /**
     * Null until onCreateView inflates it; setUpUI clones its container, so it must run only after
     * inflation.
     */
    var binding: FragmentInAppPurchaseDialogBinding? = null

    private val requestCode get() = arguments?.getInt(ARG_REQUEST_CODE, -1) ?: -1
    private val upsellType get() = arguments?.getInt(ARG_UPSELL_TYPE, UpSellType.Any.ordinal) ?: UpSellType.Any.ordinal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInAppPurchaseDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()

        // The cast assumes whatever is hosted at inAppPurchaseFragment is an
        // InAppPurchaseFragment; if nothing is found there, no configuration happens.
        childFragmentManager.findFragmentById(R.id.inAppPurchaseFragment)?.let {
            (it as InAppPurchaseFragment).apply {
                setRequestCode(requestCode)
                setUpsellType(upsellType)
                setShowClose(true)
                onExitCallback = { dismiss() }
            }
        }

    }

    private fun setUpUI() {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = calculatePeekHeight()

        val updateConstraints = ConstraintSet()
        updateConstraints.clone(binding?.container)
        updateConstraints.constrainMinHeight(R.id.inAppPurchaseFragment, calculatePeekHeight())
        updateConstraints.applyTo(binding?.container)
    }

    private fun calculatePeekHeight(): Int {
        val height = requireContext().getFullScreenSize().height
        // Integer division rounds the removed sixth down: 1800 px gives 1800 - 300 = 1500, and
        // 1801 px gives 1801 - 300 = 1501.
        return height - (height / 6)
    }
}
