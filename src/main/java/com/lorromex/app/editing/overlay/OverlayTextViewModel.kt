/*
 * Holds the LiveData state for an overlay editing screen: the current overlay, a pair of extreme
 * values, the playback position, back-navigation events, the selected extreme side, and the
 * purchase flags with the banner's text and icon. The banner's visibility is derived by a mediator
 * that recomputes whenever either purchase flag changes. setPositionMs and back use postValue, so
 * they can be called from any thread. The other setters assign value directly, which LiveData
 * allows only on the main thread.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.ui.Event
import javax.inject.Inject

class OverlayTextViewModel @Inject constructor(
    editor: Editor
) : AbstractEditViewModel(editor) {

    val overlay = MutableLiveData<Overlay>()

    val extreme = MutableLiveData<Pair<Long, Long>>()
    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long> = _positionMs

    val navigateBack = MutableLiveData<Event<Unit>>()

    val isPurchasedSticker = MutableLiveData(true)
    val isPurchasedStock = MutableLiveData(true)

    val shouldShowPurchasedBanner =
        MediatorLiveData<Boolean>().also { mediator ->
            val observer = Observer<Boolean> {
                // The banner shows only when a flag is explicitly false, so a null flag counts as
                // purchased; sticker true and stock false gives true, while both true (the initial
                // state) gives false.
                mediator.value =
                    isPurchasedStock.value == false || isPurchasedSticker.value == false
            }

            mediator.addSource(isPurchasedSticker, observer)
            mediator.addSource(isPurchasedStock, observer)
        }

    val overlayPurchaseText = MutableLiveData("")

    val overlayPurchaseIcon = MutableLiveData<Drawable?>()

    fun setPurchaseBannerText(text: String) {
        overlayPurchaseText.value = text
    }

    fun setPurchaseBannerIcon(context: Context, id: Int) {
        overlayPurchaseIcon.value = ContextCompat.getDrawable(
            context, id
        )
    }

    fun setIsPurchasedSticker(value: Boolean) {
        isPurchasedSticker.value = value
    }

    fun setIsPurchasedStock(value: Boolean) {
        isPurchasedStock.value = value
    }

    fun setPositionMs(positionMs: Long) {
        // postValue hands the value to the main thread, and several posts made before it runs
        // collapse into the last one.
        this._positionMs.postValue(positionMs)
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    val extremeSide = MutableLiveData<ExtremeSide?>()

    fun selectExtremeSide(side: ExtremeSide) {
        extremeSide.value = side
    }

    fun deselectExtremeSide() {
        // Null marks that no side is selected.
        extremeSide.value = null
    }
}
