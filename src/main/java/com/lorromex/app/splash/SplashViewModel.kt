/*
 * Decides where the splash screen goes next. checkSettings builds a one-second RxJava timer and
 * hands it to observeOnce with a block that posts a new Event to one of three navigation LiveData.
 * Control settings are checked first, then settings, and home is the fallback.
 */
package com.lorromex.app.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DeviceUtil
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private val _navigateToControlSettings = MutableLiveData<Event<Unit>>()
    private val _navigateToSettings = MutableLiveData<Event<Unit>>()
    private val _navigateToHome = MutableLiveData<Event<Unit>>()

    /**
     * The getters return the same backing instances, typed as mutable.
     */
    val navigateToControlSettings: MutableLiveData<Event<Unit>>
        get() = _navigateToControlSettings

    val navigateToSettings: MutableLiveData<Event<Unit>>
        get() = _navigateToSettings

    val navigateToHome: MutableLiveData<Event<Unit>>
        get() = _navigateToHome

    fun checkSettings() {
        startTimer()
    }

    private fun startTimer() {
        val timer = Observable.timer(1000, TimeUnit.MILLISECONDS)
        observeOnce(timer) {
            when {
                // The order matters because shouldShowSettings has a preference side effect. It is
                // evaluated only when the control-settings check is false.
                shouldShowControlSettings() -> _navigateToControlSettings.value = Event(Unit)
                shouldShowSettings() -> _navigateToSettings.value = Event(Unit)
                else -> _navigateToHome.value = Event(Unit)
            }
        }
    }

    /**
     * Requires all three: overlay drawing not allowed, the user has not opted out of asking again,
     * and a ChromeOS device.
     */
    private fun shouldShowControlSettings() =
        !canDrawOverlay(context) && !preferenceManager.isDoNotAskControlSettingsAgain() && DeviceUtil.isChromeOS(context)

    private fun shouldShowSettings(): Boolean {
        if (preferenceManager.isFreshInstall()) {
            // Runs whenever isFreshInstall is true, before the overlay check. For example, a fresh
            // install on a device that can already draw overlays is marked here, the check returns
            // false, and navigation goes home.
            preferenceManager.markFreshInstall()
            if (!canDrawOverlay(context) && !DeviceUtil.isChromeOS(context)) {
                return true
            }
        }
        return false
    }
}
