/*
 * Dialog base whose Dagger superclass injects viewModelFactory, used to get ViewModels scoped
 * either to the host activity or to this dialog. navigate follows an action only if the current
 * destination declares it. Callers can set onDismissListener to react when the dialog closes.
 */
package com.lorromex.app.ui.base

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

abstract class BaseDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun <T : ViewModel> getActivityViewModel(className: Class<T>): T {
        return getActivityViewModelProvider().get(className)
    }

    fun <T : ViewModel> getFragmentViewModel(className: Class<T>): T {
        return getFragmentViewModelProvider().get(className)
    }

    private fun getActivityViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(requireActivity(), viewModelFactory)
    }

    private fun getFragmentViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, viewModelFactory)
    }

    fun navigate(destination: NavDirections): Unit? {
        return findNavController().run {
            currentDestination?.getAction(destination.actionId)?.run { navigate(destination) }
        }
    }

    /**
     * Defaults to a no-op, so onDismiss can call it whether or not a caller assigned one.
     */
    var onDismissListener: () -> Unit = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener.invoke()
    }
}
