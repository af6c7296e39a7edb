/*
 * Shows a borderless dialog with a transparent background that holds a recording checklist. The
 * layout is inflated through view binding in onCreateView, and its listeners are wired in
 * onViewCreated. The checkbox saves a show/hide preference. Close only dismisses. Confirm posts a
 * one-shot Event on the activity-scoped user view model and then dismisses, so the host can react
 * and start the recorder. Callers open it through the companion show, which tags the fragment with
 * the class name.
 */
package com.lorromex.app.recording.chromeos

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.ChromeosRecordingChecklistBinding
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseDialogFragment
import javax.inject.Inject

class ChromeosRecordingCheckListModal : BaseDialogFragment() {
    /**
     * Set in onCreateView; the listener setup uses safe calls, so it does nothing if the view was
     * never inflated.
     */
    private var binding: ChromeosRecordingChecklistBinding? = null
    /**
     * Taken from the activity scope, so launchRecorder reaches the same view model the host
     * activity observes.
     */
    private val userViewModel: UserViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside taps do not dismiss, so the user must leave through close or confirm.
            this.setCanceledOnTouchOutside(false)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ChromeosRecordingChecklistBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEvents()
    }

    private fun setUpEvents() {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        binding?.doNotShowAgainCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            preferenceManager.toggleShouldShowRecordingChecklist(!isChecked)
        }
        binding?.gotItButton?.setOnClickListener {
            userViewModel.launchRecorder.value = Event(Unit)
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val modal = ChromeosRecordingCheckListModal()
            modal.show(fragmentManager, ChromeosRecordingCheckListModal::class.java.name)
        }
    }
}
