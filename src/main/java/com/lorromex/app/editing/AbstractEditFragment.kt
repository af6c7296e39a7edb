/*
 * Base for editing screens. Once the activity is created, it sends the back button to the
 * subclass's cancel() and sets the window's keep-screen-on flag.
 */
package com.lorromex.app.editing

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.videos.VideoViewModel

abstract class AbstractEditFragment<Binding> : BaseFragment<Binding>() {

    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    abstract fun cancel()

    open fun done() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        overrideBackPress()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun overrideBackPress() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed and cannot call cancel() afterwards.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            cancel()
        }
    }
}
