/*
 * A confirmation dialog that, on OK, disconnects and removes the current shared user through
 * UserViewModel and then pops itself off the navigation stack. The view model is obtained from a
 * provider owned by the host activity, so this dialog works on the same instance as other screens
 * of that activity.
 */
package com.lorromex.app.settings

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.dialog.DialogUtils
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class DisconnectDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A new provider is built on each access, but because it is owned by the activity it returns
     * the same view model each time.
     */
    private val viewModelProvider: ViewModelProvider
        get() = ViewModelProvider(requireActivity(), viewModelFactory)

    private val userViewModel: UserViewModel by lazy {
        viewModelProvider.get(UserViewModel::class.java)
    } 

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val context = requireContext()

        val message = getString(R.string.disconnect_dialog)
        val title = getString(R.string.disconnect)
        val okLabel = getString(R.string.ok)
        val cancelText = getString(R.string.cancel)

        val okListener: () -> Unit = {
            val sharedUser = userViewModel.sharedUser.value

            if (sharedUser != null) {
                // The user is disconnected before being deleted. With no shared user, both calls
                // are skipped, but the dialog is still popped.
                userViewModel.disconnect()
                userViewModel.deleteSharedUser(sharedUser)
            }
            findNavController().popBackStack()
        }

        return DialogUtils.createDialog(
            context,
            message,
            okLabel,
            okListener,
            title,
            noStr = cancelText
        )
    }
}
