/*
 * Shows the Chrome OS control settings screen, which has a single overlay-controls button and
 * reacts to navigation events from ControlSettingsViewModel. A click asks the view model to allow
 * overlay controls, and it answers with one of two events: open the system overlay settings, or go
 * to the video list. When the activity result comes back, the request code goes to the view model,
 * which polls the permission and may post the video-list event.
 */
package com.lorromex.app.settings

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorromex.app.databinding.FragmentChromeosControlSettingBinding
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment

class ChromeosControlSettingsFragment : BaseFragment<FragmentChromeosControlSettingBinding>() {

    private val viewModel: ControlSettingsViewModel by lazy {
        getFragmentViewModel(ControlSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChromeosControlSettingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUiHeaderText()
        setUpEvents()
        observeData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is forwarded, because the view model rechecks the overlay
        // permission itself instead of reading resultCode or data.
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

    private fun setupUiHeaderText() {
        // The header text must be at least 24 characters long, because a shorter one gives a
        // negative span start and setSpan throws.
        val text = binding!!.tvHeader.text.toString()
        val spannable = SpannableString(text)
        // Bold the last 24 characters of the header
        spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.length - 24, spannable.length, 0)
        binding!!.tvHeader.text = spannable
    }

    private fun setUpEvents() {
        // 1) "Allow overlay controls" button
        binding!!.allowOverlayButton.setOnClickListener {
            viewModel.allowOverlayControls()
        }
    }

    private fun openVideoList() {
        navigate(ControlSettingsFragmentDirections.videoListAction())
    }

}
