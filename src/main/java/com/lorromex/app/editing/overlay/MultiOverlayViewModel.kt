/*
 * Gathers overlays one by one and publishes the growing list through LiveData for observers.
 */
package com.lorromex.app.editing.overlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class MultiOverlayViewModel @Inject constructor() : BaseViewModel() {

    private val multiOverlay = MutableLiveData<List<MultiOverlay>>()
    private val items = mutableListOf<MultiOverlay>()
    fun setMultiOverlay(item: MultiOverlay) {
        items.add(item)
        // setValue must run on the main thread; the same list object is published each time, so a
        // reference received earlier also sees later additions.
        multiOverlay.value = items
    }

    fun getMultiOverlay(): LiveData<List<MultiOverlay>> = multiOverlay
}
