/*
 * Holds the last saved playback position in milliseconds, so it outlasts each player the fragment
 * rebuilds between pause and resume.
 */
package com.lorromex.app.settings

import androidx.lifecycle.MutableLiveData
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class VideoViewViewModel @Inject constructor() : BaseViewModel() {

  val currentPosition = MutableLiveData<Long>()
}
