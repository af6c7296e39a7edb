/*
 * Runs the splash screen. In onCreate it initializes the injected editor and, on an IO coroutine,
 * reports the device's encoder type and name once, guarded by a preference flag. In onViewCreated
 * it sets the logo, stores the current connectivity in the sync manager, asks the view model to
 * check settings and subscribes to its three navigation events. Each event maps to one action in
 * SplashFragmentDirections, and the control-settings event picks a ChromeOS or regular action when
 * it arrives.
 */
package com.lorromex.app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentSplashBinding
import com.lorromex.app.editing.Editor
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.recording.recorder.partial.CodecUtils
import com.lorromex.app.recording.recorder.partial.EncoderType
import com.lorromex.app.recording.recorder.partial.HWCodecInfoException
import com.lorromex.app.recording.recorder.partial.SWCodecInfoException
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.NetworkUtils
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.RateEntry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    @Inject
    lateinit var editor: Editor

    @Inject
    lateinit var syncManager: SyncManager

    /**
     * Built on first access, which is the checkSettings call in onViewCreated.
     */
    private val viewModel: SplashViewModel by lazy {
        getFragmentViewModel(SplashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both injected fields are lateinit, so they must be set before onCreate runs; reading an
        // unset one throws UninitializedPropertyAccessException.
        editor.initialize()

        // Keeps the codec query and preference write off the main thread. collectEncoderInfo has
        // no suspension points, so cancelling lifecycleScope can stop it only before it starts.
        lifecycleScope.launch(Dispatchers.IO) {
            collectEncoderInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failure while setting the logo drawable is recorded to Crashlytics instead of ending
        // the splash screen.
        try {
            binding?.logo?.setImageResource(R.drawable.ic_logo)
        } catch (throwable: Exception) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        // Takes a one-time connectivity snapshot when the view is created: Connected if
        // NetworkUtils reports a connection, otherwise Disconnected.
        syncManager.setNetworkStatus(if (NetworkUtils.isConnected(requireActivity())) NetworkStatus.Connected else NetworkStatus.Disconnected)
        // Starts the delayed decision. The observers are attached on the next line, on the view's
        // lifecycle owner.
        viewModel.checkSettings()
        observeData()
    }

    private fun observeData() {
        viewModel.navigateToControlSettings.observe(viewLifecycleOwner, EventObserver {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the event arrives.
            val appContext = requireContext()
            if (!DeviceUtil.isChromeOS(appContext)) {
                navigateToControlSettings()
            } else {
                navigateToChromeControlSettings()
            }
        })
        viewModel.navigateToSettings.observe(viewLifecycleOwner, EventObserver {
            navigateToSettings()
        })
        viewModel.navigateToHome.observe(viewLifecycleOwner, EventObserver {
            navigateToHome()
        })
    }

    private fun navigateToHome() {
        // Opens the video list with AppLaunched as its rate entry.
        navigate(SplashFragmentDirections.videoListAction(RateEntry.AppLaunched))
    }

    private fun navigateToChromeControlSettings() {
        navigate(SplashFragmentDirections.chromeosControlSettingsAction())
    }

    private fun navigateToControlSettings() {
        navigate(SplashFragmentDirections.controlSettingsAction())
    }

    private fun navigateToSettings() {
        // Passes no connect type, so the settings bundle holds a null "connectType".
        navigate(SplashFragmentDirections.settingsAction(null))
    }

    private fun collectEncoderInfo() {
        // The flag is set only after a report, so later launches skip this block.
        if (!prefManager.isEncoderInfoCollected()) {
            val encoderInfo = CodecUtils.encoderInfo
            // Hardware encoders produce HWCodecInfoException and any other type produces
            // SWCodecInfoException, each carrying the encoder name. A null name throws
            // NullPointerException here, before the flag is set.
            val encoderInfoException: Exception =
                if (encoderInfo.type == EncoderType.Hardware)
                    HWCodecInfoException(encoderInfo.name!!)
                else
                    SWCodecInfoException(encoderInfo.name!!)

            // The exception is handed over as a value and never thrown.
            CrashlyticsHelper.d(encoderInfoException)

            prefManager.setEncoderInfoCollected()
        }
    }
}
