/*
 * Shows the transfer-recordings settings screen: it binds user, plan and video state from view
 * models into a data-bound layout, then wires listeners for network choice, the desktop-editor
 * switch, and navigation to disconnect, delete-account and bulk-delete dialogs. onViewCreated runs
 * bindData, observerData and bindEvent in that order, so layout variables exist before observers
 * and listeners touch the views. The network choice is kept in PreferenceManager; its checkmark
 * icons show only while the desktop-editor connection is enabled and are hidden otherwise. A
 * pending-connection flag in accountSettingViewModel links the switch listener to the user
 * observer, so connecting can finish once a user arrives.
 */
package com.lorromex.app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentSettingTransferRecordingsBinding
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.InAppPurchaseFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.DigitalNetwork
import com.lorromex.app.videos.DeleteRecordingDialogFragment
import com.lorromex.app.videos.VideoViewModel
import com.lorromex.app.recording.ManageRecordingViewModel
import javax.inject.Inject

class TransferRecordingFragment :
    BaseFragment<FragmentSettingTransferRecordingsBinding>() {

    @Inject
    lateinit var pref: PreferenceManager

    @Inject
    lateinit var synManager: SyncManager

    /**
     * Each view model below is lazy, so it is first resolved in bindData, which runs after the
     * view is created.
     */
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val accountSettingViewModel by lazy { getFragmentViewModel(AccountSettingViewModel::class.java) }
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val manageRecordingViewModel by lazy {
        getFragmentViewModel(
            ManageRecordingViewModel::class.java
        )
    }

    /**
     * Set by the two network handlers to the label text of the option picked last.
     */
    private var connectType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentSettingTransferRecordingsBinding.inflate(
            inflater,
            container,
            false
        )
        _binding?.apply {
            // A lifecycle owner is needed for LiveData values bound in the layout to update the
            // views.
            lifecycleOwner = this@TransferRecordingFragment
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        observerData()
        bindEvent()

        binding?.apply {
            backIcon?.setOnClickListener {
                findNavController().popBackStack()
            }

            mobileWifiChoiceView?.setOnClickListener {
                handleMobileWifiConnect()
            }

            wifiOnlyChoiceText?.setOnClickListener {
                handleWifiOnlyConnect()
            }

        }

        // Configures the embedded purchase fragment with request code 1, the Free upsell type and
        // a close button; its exit callback does nothing.
        val childFragment =
            childFragmentManager.findFragmentById(R.id.inAppPurchaseFragment) as InAppPurchaseFragment?
        childFragment?.let {
            it.setRequestCode(1)
            it.setUpsellType(UpSellType.Free.ordinal)
            it.setShowClose(true)
            it.onExitCallback = { }
        }

        binding?.dataRatesApplyText?.isSelected = true
    }

    private fun bindData() {
        binding?.apply {
            user = userViewModel.sharedUser
            planName = userViewModel.addedAccountPlanName
            isAddedAccountFreePlan = userViewModel.isAddedAccountFreePlan
            isPremierPlan = userViewModel.isPremierPlan()
            isBusinessPlan = userViewModel.isBusinessPlan()
            isEducationPlan = userViewModel.isEducationPlan()
            isEnableConnectDesktopEditor = accountSettingViewModel.isEnableConnectDesktopEditor
            videos = videoViewModel.videos
            viewModel = manageRecordingViewModel
        }
    }

    private fun observerData() {
        // Leaving the screen when the shared user becomes null stops the bindings from showing
        // account data that no longer exists.
        userViewModel.sharedUser.observe(viewLifecycleOwner) {
            if (it == null) {
                findNavController().popBackStack()
            }
        }

        // Finish a pending desktop-editor connection once the user is available
        userViewModel.user.observe(viewLifecycleOwner) {
            if (it != null && accountSettingViewModel.needToEnableConnectDesktopEditor.value == true) {
                // The flag is cleared first so a later user emission does not enable the
                // connection a second time.
                accountSettingViewModel.needToEnableConnectDesktopEditor.value = false
                accountSettingViewModel.setConnectDesktopEditorState(true)
            }
        }

        // While enabled, the checkmark follows the stored preference; while disabled, neither
        // option shows a checkmark.
        accountSettingViewModel.isEnableConnectDesktopEditor.observe(viewLifecycleOwner) {
            if (it) {
                updateStatusNetwork()
            } else {
                binding?.apply {
                    mobileWifiChoiceIcon?.visibility = View.GONE
                    wifiOnlyChoiceIcon?.visibility = View.GONE
                }
            }
        }
    }

    private fun bindEvent() {
        binding?.apply {
            disconnectAccountButton?.setOnClickListener {
                openDisconnectDialog()
            }

            connectToDesktopSwitch?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Without a user, start connecting and keep the switch off until the user arrives
                    if (userViewModel.user.value == null) {
                        // The switch is turned back off until a user exists; the user observer
                        // then clears the flag and enables the connection.
                        requireContext().let {
                            userViewModel.connectToDesktopEditor(it)
                            accountSettingViewModel.needToEnableConnectDesktopEditor.value = true
                            binding?.connectToDesktopSwitch?.isChecked = false
                        }
                    } else {
                        accountSettingViewModel.setConnectDesktopEditorState(true)
                    }
                } else {
                    // Turning the switch off both clears the stored connection state and
                    // disconnects.
                    accountSettingViewModel.setConnectDesktopEditorState(isChecked)
                    userViewModel.disconnect()
                }
            }

            // The lowercased plan code is checked, so "Team_Annual" becomes "team_annual",
            // contains "team" and hides the button; a null plan code leaves it visible.
            deleteAccountButton?.visibility =
                if (userViewModel.planCodeUpgrade.value?.lowercase()?.contains("team") == true) View.GONE else View.VISIBLE
            deleteAccountButton?.setOnClickListener {
                navigate(TransferRecordingFragmentDirections.deleteConfirmAction())
            }

            deleteVideosButton?.setOnClickListener {
                deleteRecordings()
            }
        }
    }

    private fun openDisconnectDialog() {
        navigate(TransferRecordingFragmentDirections.disconnectDialogAction())
    }

    private fun updateStatusNetwork() {
        // Only an exact match with the WIFI_NETWORK value shows the Wi-Fi-only checkmark; any
        // other stored value shows the mobile-and-Wi-Fi one.
        if (pref.getDigitalValue() == DigitalNetwork.WIFI_NETWORK.value) {
            binding?.apply {
                mobileWifiChoiceIcon?.visibility = View.GONE
                wifiOnlyChoiceIcon?.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                mobileWifiChoiceIcon?.visibility = View.VISIBLE
                wifiOnlyChoiceIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Updates the icons at once and saves the choice, so updateStatusNetwork shows the same option
     * when the connection is next re-enabled.
     */
    private fun handleMobileWifiConnect() {
        binding?.apply {
            mobileWifiChoiceIcon?.visibility = View.VISIBLE
            wifiOnlyChoiceIcon?.visibility = View.GONE
        }
        connectType = resources.getString(R.string.transfer_recordings_choice_1)
        pref.saveDigitalValue(DigitalNetwork.CELLULAR_OR_WIFI_DATA_NETWORK.value)
    }


    private fun handleWifiOnlyConnect() {
        binding?.apply {
            mobileWifiChoiceIcon?.visibility = View.GONE
            wifiOnlyChoiceIcon?.visibility = View.VISIBLE
        }
        connectType = resources.getString(R.string.transfer_recordings_choice_2)
        pref.saveDigitalValue(DigitalNetwork.WIFI_NETWORK.value)
    }

    private fun deleteRecordings() {
        // Only uploaded videos are sent to the dialog: with three videos of which two are
        // uploaded, the ids of those two are passed. A null list opens nothing, but an empty
        // filtered list still opens the dialog with an empty array.
        videoViewModel.videos.value?.let { v ->
            v.filter { it.uploaded }.let { files ->
                val ids = files.map { it.id }.toLongArray()
                navigate(
                    TransferRecordingFragmentDirections.deleteRecordingDialogAction(DeleteRecordingDialogFragment.DELETE_MANY_FLAG, ids)
                )
            }
        }
    }

    private fun openInAppPurchase() {
        // Shows the purchase dialog with request code -1 and the Any upsell type, tagged with the
        // dialog's class name.
        InAppPurchaseDialogFragment.newInstance(-1, UpSellType.Any)
            .show(
                childFragmentManager,
                InAppPurchaseDialogFragment::class.java.name
            )
    }
}
