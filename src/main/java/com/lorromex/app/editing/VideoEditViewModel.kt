/*
 * Holds UI state for the video editing screen as LiveData: the playback position, the menu item
 * list, the overlay and insert modal flags, the purchase flag and the current sticker. Setting
 * playlist stores it. The first time a non-null playlist arrives, it also asks the editor to
 * preload thumbnails for that playlist's main video. canSave combines the draft, the rotation and
 * the editor progress to decide whether saving is allowed, and cancel clears progress so that
 * check can pass again. The purchase flag is read from PreferenceManager at construction and read
 * again by refreshSubscriptionStatus.
 */
package com.lorromex.app.editing

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.overlay.Emoji
import com.lorromex.app.model.Playlist
import com.lorromex.app.util.DeviceUtil

import javax.inject.Inject

import timber.log.Timber

class VideoEditViewModel @Inject constructor(
    editor: Editor,
    private val context: Context,
    private val preferenceManager: PreferenceManager
) :
    AbstractEditViewModel(editor) {

    /**
     * Set after the first preload request; once it is true, later playlist assignments skip
     * preloading.
     */
    var thumbnailsPreloaded = false

    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long> get() = _positionMs

    val animateOnRotation = MutableLiveData(false)

    /**
     * Every entry is copied with enabled = true; the sixth slot is cut on ChromeOS devices and
     * trim elsewhere.
     */
    val _normalMenuItems = MutableLiveData(
        listOf(
            MenuItem.music,
            MenuItem.overlay,
            MenuItem.text,
            MenuItem.blurUnLock,
            MenuItem.narrate,
            if (DeviceUtil.isChromeOS(context)) MenuItem.cut else MenuItem.trim,
            MenuItem.crop,
            MenuItem.rotate,
            MenuItem.speed,
            MenuItem.filter,
            MenuItem.effects,
            MenuItem.adjustments
        ).map {
            it.copy(
                enabled = true
            )
        }.toList()
    )
    val _normalMenuItemsUnlock = MutableLiveData(
        listOf(
            MenuItem.music,
            MenuItem.overlay,
            MenuItem.text,
            MenuItem.blurUnLock,
            MenuItem.narrate,
            if (DeviceUtil.isChromeOS(context)) MenuItem.cut else MenuItem.trim,
            MenuItem.crop,
            MenuItem.rotate,
            MenuItem.speed,
            MenuItem.filter,
            MenuItem.effects,
            MenuItem.adjustments
        ).map {
            it.copy(
                enabled = true
            )
        }
    )

    val overlayModal = MutableLiveData(OverlayModal())

    val insertModal = MutableLiveData(false)

    val isPurchased = MutableLiveData(false)

    val currentSticker = MutableLiveData<Emoji>()

    init {
        isPurchased.value = preferenceManager.isPurchased()
    }

    override fun cancel() {
        super.cancel()
        // Clearing progress after the parent cancel lets canSave return true again, since canSave
        // requires a null progress.
        progress.value = null
    }

    private val _playlist = MutableLiveData<Playlist?>()
    var playlist: Playlist?
        get() = _playlist.value
        set(value) {
            _playlist.value = value
            if (thumbnailsPreloaded)
                return
            if (value != null) {
                // Uses the main video of the first non-null playlist; a null playlist leaves the
                // flag false, so a later non-null one still triggers preloading.
                observeOnce(editor.preloadingThumbnails(value, value.mainVideo)) {
                    // Do nothing
                }
                thumbnailsPreloaded = true
            }
        }

    fun setPositionMs(positionMs: Long) {
        // postValue makes this callable from any thread; observers receive the value later on the
        // main thread.
        _positionMs.postValue(positionMs)
    }

    fun canSave(
        draft: Playlist?,
        rotation: Int?,
        progress: Editor.Progress?
    ): Boolean {
        val timeModified = draft?.isModifed == true
        // A rotation of 360 or 720 counts as unmodified, while 90 or 450 counts as modified; null
        // means no rotation.
        val rotationModified = rotation != null && rotation % 360 != 0
        return draft != null && (timeModified || rotationModified) && progress == null
    }

    val normalMenuItems: MutableLiveData<List<MenuItem>> get() = _normalMenuItems

    // Only logs which menu set applies to the current purchase state
    fun updatePurchaseMenuItems() {
        if (preferenceManager.isPurchased()) {
            Timber.d("_normalMenuItemsUnlock")
            return
        }
        Timber.d("_normalMenuItems")
    }

    fun cancelEdit(){
        setPositionMs(0)
    }

    fun toggleOverlayModal(){
        val modal = overlayModal.value
        modal?.let{
            overlayModal.value =modal.copy(!it.isVisible, false)
        }
    }

    fun toggleInsertModal(){
        // A null value counts as false, so the first toggle shows the modal.
        insertModal.value = insertModal.value != true
    }
    fun openLibraryStickers(){
        val modal = overlayModal.value
        modal?.let{
            overlayModal.value =modal.copy(true, true)
        }
    }

    fun closeOverlayModal(){
        val modal = overlayModal.value
        modal?.let{
            overlayModal.value =modal.copy(modal.isVisible && modal.isStickersVisible, false)
        }
    }

    fun refreshSubscriptionStatus(){
        isPurchased.value = preferenceManager.isPurchased()
    }

    fun canMerge(): Boolean {
        return true
    }
}
