/*
 * Decides where the control settings screens go next and remembers the do-not-ask-again choice.
 * Both button handlers first persist that choice and then post an Event on one of two LiveData
 * streams that the fragments observe. After a return from the system overlay settings,
 * checkOverlayResult polls the overlay permission briefly and posts the home event once it is
 * granted. One shared stopTrigger subject ends every running poll at once.
 */
package com.lorromex.app.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ControlSettingsViewModel @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private val _navigateToHome = MutableLiveData<Event<Unit>>()
    val navigateToHome: LiveData<Event<Unit>>
        get() = _navigateToHome

    private val _navigateToOverlaySettings = MutableLiveData<Event<Unit>>()
    val navigateToOverlaySettings: LiveData<Event<Unit>>
        get() = _navigateToOverlaySettings

    private val _doNotAskAgain = MutableLiveData<Boolean>()
    /**
     * All polls started by checkOverlayResult share this subject, so one emission stops each of
     * them.
     */
    private val stopTrigger: PublishSubject<Unit> = PublishSubject.create()

    fun useNotificationBar() {
        saveDoNotAskAgain()
        _navigateToHome.postValue(Event(Unit))
    }

    fun allowOverlayControls() {
        saveDoNotAskAgain()
        if (shouldRequestOverlayControls(context)) {
            _navigateToOverlaySettings.postValue(Event(Unit))
        } else {
            _navigateToHome.postValue(Event(Unit))
        }
    }

    fun doNotAskAgain(checked: Boolean) {
        _doNotAskAgain.value = checked
    }

    fun checkOverlayResult(requestCode: Int) {
        // Observe the result of overlay settings and
        // continue once the user has granted the permission.
        val interval = Observable.interval(0, 1, TimeUnit.SECONDS)
            .takeUntil(stopTrigger)

        // The interval emits 0 at once, then 1 and 2 a second apart. Ticks 0 and 1 check the
        // permission at about 0s and 1s, and tick 2 ends the poll at about 2s.
        observe(interval, { tick ->
            if (tick <= 1) {
                // Only results from REQUEST_DRAW_OVERLAYS count as an overlay settings return.
                val overlayResult = requestCode == REQUEST_DRAW_OVERLAYS
                if (overlayResult && canDrawOverlay(context)) {
                    // User has granted overlay control, navigate to the video list
                    _navigateToHome.postValue(Event(Unit))
                    stopTrigger.onNext(Unit)
                }
            } else {
                // Give up waiting for user to interact with overlay Settings
                stopTrigger.onNext(Unit)
            }
        })
    }

    private fun saveDoNotAskAgain() {
        // Null or false writes nothing, so a true stored earlier is not cleared here.
        if (_doNotAskAgain.value == true) {
            preferenceManager.saveDoNotAskControlSettingsAgain(true)
        }
    }
}
