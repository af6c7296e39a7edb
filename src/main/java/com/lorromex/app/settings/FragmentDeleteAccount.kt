/*
 * Screen that explains what deleting the account means for the user's plan and, after a
 * confirmation dialog, asks UserViewModel to delete it. onViewCreated reads the plan state once
 * from the activity-scoped view model to choose the info text and build the confirm message. The
 * delete button opens a dialog whose confirm action runs deleteUser. deleteUser shows loading
 * around the request; on success it disconnects any shared user and restarts SOMActivity after a
 * notice, otherwise it shows an error warning.
 */
package com.lorromex.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentDeleteAccountBinding
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils

class FragmentDeleteAccount : BaseFragment<FragmentDeleteAccountBinding>() {

    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // The non-null assertion holds because _binding was assigned on the line above.
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backIcon?.setOnClickListener {
            findNavController().popBackStack()
        }

        binding?.noDeleteBtn?.setOnClickListener {
            findNavController().popBackStack()
        }
        // Only the current value is read here, so later plan changes do not update the text on
        // this screen.
        val activePackage = userViewModel.planCodeUpgrade.value
        var freeMsg = if (activePackage != null) {
            // A plan code containing "team", in any letter case, pops this screen, but the rest of
            // this method still runs against the current view.
            if (activePackage.lowercase().contains("team")) {
                findNavController().popBackStack()
            }

            // For example, "Free_Monthly" lowercases to "free_monthly", so the store views are
            // hidden and the free message is used. "Pro" shows the store views and uses the paid
            // message. A null plan uses the free text and leaves the store views as the layout
            // sets them.
            val isFreeUser = activePackage.lowercase().contains("free")
            setViewShow(!isFreeUser, binding?.storeTitle, binding?.storeContent)
            if (isFreeUser) {
                requireContext().getString(R.string.delete_account_free)
            } else {
                requireContext().getString(R.string.delete_account_paid)
            }
        } else {
            getString(R.string.delete_account_free)
        }

        if (freeMsg == null) {
            freeMsg = getString(R.string.delete_account_free)
        }
        // The chosen string is parsed as HTML, so any markup in the resource is rendered rather
        // than shown as tags.
        binding?.freeuserInfo?.text = HtmlCompat.fromHtml(freeMsg, HtmlCompat.FROM_HTML_MODE_COMPACT)

        var messageTitle = getString(R.string.delete_account_free)
        // The check `!= true` treats a null value like a paid plan, so unknown state also gets the
        // plan-specific message.
        if (userViewModel.isAddedAccountFreePlan.value != true) {
            messageTitle = getString(R.string.delete_account_plan_title)
            val addedAccountPlanName = userViewModel.addedAccountPlanName.value
            val purchaseInfo = getString(R.string.inform_user_cancel_own_subscription)
            // Formatting with an empty string fills the resource's first placeholder with nothing.
            val purchaseInfoFormat = String.format(purchaseInfo, "")
            val cancelSubInfo = getString(R.string.inform_user_cancel_subscription)
            // The message is assembled as HTML markup. A plan named "Pro" gives the title, then
            // "<b>Pro</b><br/>", then the two notices separated by a line break.
            val stringBuilder = messageTitle + "<b>" + addedAccountPlanName + "</b><br/>" +
                    purchaseInfoFormat + "<br/>" + cancelSubInfo

            messageTitle = stringBuilder
        }

        // messageTitle is captured as it was when the view was created, not rebuilt on each click.
        binding?.deleteBtn?.setOnClickListener {
            val title = requireContext().getString(R.string.are_you_sure)
            val confirmLabel = requireContext().getString(R.string.delete_anyway)
            val cancelText = requireContext().getString(R.string.cancel)

            DialogUtils.createDialog(
                requireContext(),
                messageTitle,
                confirmLabel,
                { deleteUser() },
                title,
                noStr = cancelText
            ).show()
        }
    }

    private fun deleteUser() {
        // Every callback path calls hideLoading first, so the indicator is cleared whether the
        // request succeeds, is refused or fails.
        showLoading()
        // onNext receives a flag: true means the account was deleted, false means the server
        // answered but refused; onErr covers the request failing.
        userViewModel.deleteUser(onNext = {
            hideLoading()
            if (it) {
                val sharedUser = userViewModel.sharedUser.value
                // The same order as in the disconnect dialog: disconnect first, then remove the
                // stored shared user.
                if (sharedUser != null) {
                    userViewModel.disconnect()
                    userViewModel.deleteSharedUser(sharedUser)
                }
                DialogUtils.showWarning(
                    requireContext(),
                    getString(R.string.gpu_notice_dialog_title),
                    getString(R.string.account_deleted)
                ) {
                    // This runs in the warning's callback. It finishes the current activity and
                    // starts a fresh SOMActivity from it.
                    requireActivity().finish()
                    val activityIntent = Intent(
                        requireContext(),
                        SOMActivity::class.java
                    )
                    requireActivity().startActivity(activityIntent)
                }
            } else {
                DialogUtils.showWarning(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.server_error_msg)
                ) {}
            }
        }, onErr = {
            hideLoading()
            DialogUtils.showWarning(
                requireContext(),
                getString(R.string.error),
                "Error! can not delete your account, plz try again"
            ) {}
        })
    }
}

// Shows or hides the given views together.
fun setViewShow(isShow: Boolean, vararg views: View?) {
    // Null views are skipped. GONE also removes a view's space from the layout.
    views.forEach { it?.visibility = if (isShow) View.VISIBLE else View.GONE }
}
