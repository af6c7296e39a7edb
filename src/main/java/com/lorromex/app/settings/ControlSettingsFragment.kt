/*
 * Shows the control settings screen, where the user picks between overlay controls and the
 * notification bar and can tick a do-not-ask-again checkbox. Clicks and checkbox changes go to
 * ControlSettingsViewModel. Its navigation events are turned here into either opening the system
 * overlay settings or moving to the video list. After the user returns from settings,
 * onActivityResult passes the request code back so the view model can confirm the permission and
 * navigate.
 */
package com.lorromex.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorromex.app.databinding.FragmentControlSettingsBinding
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment

class ControlSettingsFragment : BaseFragment<FragmentControlSettingsBinding>() {

    private val viewModel: ControlSettingsViewModel by lazy {
        getFragmentViewModel(ControlSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentControlSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set up before the observers, and the observers are bound to
        // viewLifecycleOwner so they stop with the view.
        setUpEvents()
        observeData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.checkOverlayResult(requestCode)
    }

    private fun observeData() {
        viewModel.navigateToHome.observe(viewLifecycleOwner, EventObserver {
            openVideoList()
        })

        viewModel.navigateToOverlaySettings.observe(viewLifecycleOwner, EventObserver {
            Settings.monitorOverlayPermission(requireActivity())
            openOverlaySettings(this)
        })
    }

    /**
     * The view model only holds the checkbox value; it is written to preferences when one of the
     * two buttons is pressed.
     */
    private fun setUpEvents() {
        // 1) "Allow overlay controls" button
        binding?.allowOverlayButton?.setOnClickListener {
            viewModel.allowOverlayControls()
        }

        // 2) "Use notification bar" button
        binding?.useNotificationBarButton?.setOnClickListener {
            viewModel.useNotificationBar()
        }

        // 3) "Do not ask again" checkbox
        binding?.doNotAskAgain?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.doNotAskAgain(isChecked)
        }
    }

    private fun openVideoList() {
        navigate(ControlSettingsFragmentDirections.videoListAction())
    }

}
