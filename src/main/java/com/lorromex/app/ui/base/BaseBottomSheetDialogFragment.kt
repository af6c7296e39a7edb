/*
 * Bottom-sheet dialog base that gets its logger, preferences and ViewModel factory from Dagger in
 * onAttach. The factory backs both ViewModel lookups. The activity-scoped one returns the instance
 * shared with other screens of the host activity, and the fragment-scoped one returns an instance
 * owned by this sheet. When the dialog shows, the sheet container's background is made
 * transparent.
 */
package com.lorromex.app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.PreferenceManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var amplitudeLogger: AmplitudeLogger

    @Inject
    lateinit var prefManager: PreferenceManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun <T : ViewModel> getActivityViewModel(className: Class<T>): T {
        return getActivityViewModelProvider().get(className)
    }

    fun <T : ViewModel> getFragmentViewModel(className: Class<T>): T {
        return getFragmentViewModelProvider().get(className)
    }

    /**
     * Returns Unit after navigating. Returns null without navigating when there is no current
     * destination or it lacks the action, which avoids the exception NavController throws for an
     * unknown action.
     */
    fun navigate(destination: NavDirections): Unit? {
        return findNavController().run {
            currentDestination?.getAction(destination.actionId)?.run { navigate(destination) }
        }
    }

    private fun getActivityViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(requireActivity(), viewModelFactory)
    }

    private fun getFragmentViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, viewModelFactory)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the injected fields are set before any superclass
        // lifecycle code can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            (dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout).run {
                setBackgroundResource(android.R.color.transparent)
            }
        }
        return dialog
    }
}
