/*
 * Singleton that sends navigation signals toward the video list through one LiveData.
 * prepareNavigateToVideoList posts Prepare and navigateToVideoList posts Ready, each wrapped in a
 * new Event; nothing here enforces that order.
 */
package com.lorromex.app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.ui.Event
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigator @Inject constructor(
    private val context: Context
) {
    val toVideoList: MutableLiveData<Event<NavigationState>> = MutableLiveData()

    fun prepareNavigateToVideoList(){
        // setValue must run on the main thread and delivers at once to active observers.
        toVideoList.value = Event(NavigationState.Prepare)
    }

    fun navigateToVideoList() {
        toVideoList.value = Event(NavigationState.Ready)
    }
}
