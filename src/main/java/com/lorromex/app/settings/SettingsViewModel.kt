/*
 * A settings screen's view model: at construction it loads each setting from PreferenceManager
 * into LiveData, and each toggle writes the new choice back to both. For microphone, camera and
 * internal audio, RxPermissions then asks for the runtime permission, and the result overwrites
 * both the LiveData and the saved preference. One-shot UI actions travel as Event values:
 * permission dialogs, toasts, the tooltip and navigation to overlay settings. Storage figures are
 * computed on Dispatchers.Default and posted as formatted strings.
 */
package com.lorromex.app.settings

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.recording.createCameraButtonVisibilityIntent
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.Storage
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Context is kept for the view model's lifetime and serves overlay checks, toasts, string lookups,
 * the broadcast manager and cache directory access.
 */
class SettingsViewModel @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val fileManager: FileManager,
) : BaseViewModel() {

    private val _isRecordMicrophoneEnabled = MutableLiveData<Boolean>()
    private val _isRecordCameraEnabled = MutableLiveData<Boolean>()
    private val _isOverlayEnabled = MutableLiveData<Boolean>()
    private val _isHideOverlayControls = MutableLiveData<Boolean>()

    private val _navigateToOverlaySettings = MutableLiveData<Event<Unit>>()

    /**
     * Lazy, so the LocalBroadcastManager instance is first fetched when a camera toggle
     * broadcasts.
     */
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    /**
     * Typed as MutableLiveData rather than LiveData, so code outside the view model can also set
     * these values.
     */
    val isRecordMicrophoneEnabled: MutableLiveData<Boolean>
        get() = _isRecordMicrophoneEnabled

    val isRecordCameraEnabled: MutableLiveData<Boolean>
        get() = _isRecordCameraEnabled

    val isOverlayEnabled: MutableLiveData<Boolean>
        get() = _isOverlayEnabled

    val isHideOverlayControls: MutableLiveData<Boolean>
        get() = _isHideOverlayControls

    val navigateToOverlaySettings: LiveData<Event<Unit>>
        get() = _navigateToOverlaySettings

    /**
     * Handle of the pending one-second timer that resets clickOnVersionCount; replaced on every
     * version tap.
     */
    private var onVersionClickDisposable: Disposable? = null
    private var clickOnVersionCount: Int = 0

    /**
     * Read once here; chooseSaveLocation re-reads it after each change.
     */
    val saveLocationPref = MutableLiveData<SaveLocationPreference>().apply {
        value = preferenceManager.getSaveLocationPreference()
    }

    val shouldRecordInternalAudio = MutableLiveData<Boolean>().apply {
        value = preferenceManager.isRecordInternalAudioEnabled()
    }

    private val _showMissingMicrophonePermission = MutableLiveData<Event<Boolean>>()
    val showMissingMicrophonePermission: MutableLiveData<Event<Boolean>>
        get() = _showMissingMicrophonePermission

    private val _showMissingSystemAudioPermission = MutableLiveData<Event<Boolean>>()
    val showMissingSystemAudioPermission: MutableLiveData<Event<Boolean>>
        get() = _showMissingSystemAudioPermission

    /**
     * Starts as Event(false) so toggleSystemAudioTooltip always has a value to flip.
     */
    val showProtectedAudioTooltip = MutableLiveData<Event<Boolean>>().apply {
        value = Event(false)
    }

    /**
     * Counts as paid only when purchased and no added-account free plan is present, the same rule
     * as isPaidSubscriber.
     */
    val isPurchased = MutableLiveData<Boolean>().apply {
        value = preferenceManager.isPurchased() && !preferenceManager.isAddedAccountFreePlan()
    }

    val showToastEvent = MutableLiveData<Event<String>>()

    init {
        _isRecordMicrophoneEnabled.value = preferenceManager.isRecordMicrophoneEnabled()
        _isRecordCameraEnabled.value = preferenceManager.isRecordCameraEnabled()
        // Overlay state comes from canDrawOverlay(context), not from preferences.
        _isOverlayEnabled.value = canDrawOverlay(context)
        _isHideOverlayControls.value = preferenceManager.isHideOverlayControls()
    }

    fun isPaidSubscriber() = preferenceManager.isPurchased() && !preferenceManager.isAddedAccountFreePlan()

    /**
     * The choice is saved before the prompt; the permission callback then replaces it with the
     * actual grant result.
     */
    fun toggleRecordMicrophone(fragment: Fragment, isEnabled: Boolean) {
        preferenceManager.saveShouldRecordMicrophone(isEnabled)
        _isRecordMicrophoneEnabled.value = isEnabled
        if (isEnabled) {
            observeOnce(RxPermissions(fragment).requestEach(Manifest.permission.RECORD_AUDIO), { permission ->
                _isRecordMicrophoneEnabled.value = permission.granted
                preferenceManager.saveShouldRecordMicrophone(permission.granted)
                // A denial with no rationale to show means the system will not ask again, so the
                // view is told to show its missing-permission message instead.
                if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                    _showMissingMicrophonePermission.value = Event(true)
                }
            })
        } else {
            // Disabling needs no permission, so the value is stored directly.
            _isRecordMicrophoneEnabled.value = isEnabled
            preferenceManager.saveShouldRecordMicrophone(isEnabled)
        }
    }

    /**
     * Camera needs both CAMERA and RECORD_AUDIO; request emits one Boolean that is true only when
     * all are granted. Both branches broadcast the camera button visibility intent after saving,
     * so listeners read the updated preference.
     */
    fun toggleRecordCamera(fragment: Fragment, isEnabled: Boolean) {
        if (isEnabled) {
            observeOnce(
                RxPermissions(fragment).request(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                ),
                { isGranted: Boolean ->
                    _isRecordCameraEnabled.value = isGranted
                    preferenceManager.saveShouldRecordCamera(isGranted)
                    val intent = createCameraButtonVisibilityIntent()
                    localBroadcastManager.sendBroadcast(intent)
                }
            )
        } else {
            _isRecordCameraEnabled.value = isEnabled
            preferenceManager.saveShouldRecordCamera(isEnabled)
            val intent = createCameraButtonVisibilityIntent()
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    fun toggleRecordInternalAudio(fragment: Fragment, isChecked: Boolean) {
        // Returns without saving when the fragment's state is already saved or it is hidden, so no
        // preference change or permission request starts then.
        if (fragment.isStateSaved || fragment.isHidden) return

        preferenceManager.saveShouldRecordInternalAudio(isChecked)
        shouldRecordInternalAudio.value = isChecked
        if (isChecked) {
            observeOnce(
                RxPermissions(fragment).requestEach(Manifest.permission.RECORD_AUDIO),
                { permission ->
                    shouldRecordInternalAudio.value = permission.granted
                    preferenceManager.saveShouldRecordInternalAudio(permission.granted)

                    if (!permission.granted && !permission.shouldShowRequestPermissionRationale)
                        _showMissingSystemAudioPermission.value = Event(true)

                    // The protected-audio tooltip appears only on the first grant; clearing the
                    // preference flag stops it from showing again.
                    if (permission.granted && preferenceManager.shouldShowSystemAudioTooltip) {
                        showProtectedAudioTooltip.value = Event(true)
                        preferenceManager.shouldShowSystemAudioTooltip = false
                    }
                },
                { },
                { }
            )
        } else {
            shouldRecordInternalAudio.value = isChecked
            preferenceManager.saveShouldRecordInternalAudio(isChecked)
        }
    }

    fun toggleHideOverlayControls(isHidden: Boolean) {
        _isHideOverlayControls.value = isHidden
        preferenceManager.saveShouldHideOverlayControls(isHidden)
    }

    /**
     * Only sets the LiveData; nothing is persisted, and the next construction re-reads
     * canDrawOverlay.
     */
    fun setOverlayEnabled(fragment: Fragment) {
        _isOverlayEnabled.value = true
    }

    fun chooseSaveLocation(type: String) {
        preferenceManager.chooseSaveLocation(type)
        saveLocationPref.value = preferenceManager.getSaveLocationPreference()
    }

    fun allowOverlayControls() {
        if (shouldRequestOverlayControls(context)) {
            // postValue delivers on the main thread, so the navigation event may arrive after this
            // call returns.
            _navigateToOverlaySettings.postValue(Event(Unit))
        } else {
            Toast.makeText(context, R.string.overlay_does_not_support, Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshSubscriptionStatus() {
        // Uses isPurchased() alone, without the free-plan check used when the field was first set.
        isPurchased.value = preferenceManager.isPurchased()
    }

    /**
     * Each tap cancels the earlier timer and starts a new one-second reset, so taps must come less
     * than a second apart. Taps five to nine each toast the current count; the tenth copies the
     * token, toasts, logs it and resets. Example: nine quick taps, a pause over a second, then one
     * tap gives count 1, not 10.
     */
    fun countToShowFcmToken() {
        onVersionClickDisposable?.dispose()
        observeOnce(
            Observable.just(1).delay(1000, TimeUnit.MILLISECONDS),
            { clickOnVersionCount = 0 },
        ).also { onVersionClickDisposable = it }

        clickOnVersionCount += 1
        when {
            clickOnVersionCount == 10 -> {
                val token = preferenceManager.getFCMToken()
                ExternalAppUtil.copyToClipboard(
                    context = context,
                    label = "FCM Token",
                    text = token ?: "null value"
                )
                showToastEvent.value =
                    Event(context.getString(R.string.token_copied_to_clipboard))
                Timber.d("FCM Token ${preferenceManager.getFCMToken()}")
                clickOnVersionCount = 0
                // Cancels the reset timer, since the count is already zero.
                onVersionClickDisposable?.dispose()
            }
            clickOnVersionCount > 4 -> showToastEvent.value =
                Event(clickOnVersionCount.toString())
        }
    }

    fun toggleSystemAudioTooltip() {
        // Flips the content currently held, treating a missing value as false.
        showProtectedAudioTooltip.value = Event(
            !(showProtectedAudioTooltip.value?.peekContent() ?: false)
        )
    }

    fun dismissSystemAudioTooltip() {
        showProtectedAudioTooltip.value = Event(false)
    }

    val cacheSize = MutableLiveData<String>()
    val availableStorageSize = MutableLiveData<String>()

    fun clearCacheVideoAudioPicture() {
        viewModelScope.launch(Dispatchers.Default) {
            // Clears the cache directory off the main thread, then recomputes both figures so the
            // shown size reflects the deletion.
            fileManager.getInternalCacheDirectory(context).let(fileManager::clearDirectory)
            evaluateStorageSizeInternal()
        }
    }

    fun evaluateStorageSize() {
        viewModelScope.launch(Dispatchers.Default) {
            evaluateStorageSizeInternal()
        }
    }

    private fun evaluateStorageSizeInternal() {
        // postValue is required because this runs on a Default dispatcher thread, not the main
        // thread.
        cacheSize.postValue(bytesStorage(totalVideoCache()))
        availableStorageSize.postValue(bytesStorage(totalAvailableStorage()))
    }

    private fun totalVideoCache() =
        fileManager.getInternalCacheDirectory(context).let(fileManager::getFileSize)

    /**
     * Any exception is reported as 0 bytes, which bytesStorage renders as "0 Byte".
     */
    private fun totalAvailableStorage() = try {
        Storage.availableStorage()
    } catch (e: Exception) {
        0L
    }

    /**
     * Picks a binary unit, dividing by the largest power of 1024 not above size. Example: 1536
     * falls in kb..mb-1, and 1536/1024 = 1.5 gives "1.5 KB"; 5,000,000 lands in the MB range as
     * 4.768… and gives "4.77 MB". Negative sizes fall in the first range and stay in bytes.
     */
    private fun bytesStorage(size: Long): String {
        val kb = 1024L
        val mb = kb * 1024L
        val gb = mb * 1024L
        val tb = gb * 1024L
        val pb = tb * 1024L
        val eb = pb * 1024L
        return when (size) {
            in Long.MIN_VALUE..kb.minus(1) -> {
                "${floatForm(size.toDouble())} Byte"
            }
            in kb..mb.minus(1) -> {
                "${floatForm(size.toDouble() / kb)} KB"
            }
            in mb..gb.minus(1) -> {
                "${floatForm(size.toDouble() / mb)} MB"
            }
            in gb..tb.minus(1) -> {
                "${floatForm(size.toDouble() / gb)} GB"
            }
            in tb..pb.minus(1) -> {
                "${floatForm(size.toDouble() / tb)} TB"
            }
            in pb..eb.minus(1) -> {
                "${floatForm(size.toDouble() / pb)} PB"
            }
            in eb..Long.MAX_VALUE -> {
                "${floatForm(size.toDouble() / eb)} EB"
            }
            else -> ""
        }
    }

    /**
     * At most two decimals, trailing zeros dropped (2.0 gives "2"), with DecimalFormat's default
     * half-even rounding and the default locale's decimal separator.
     */
    private fun floatForm(d: Double): String {
        return DecimalFormat("#.##").format(d)
    }
}
