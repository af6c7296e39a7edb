/*
 * Hosts a recording-type bottom sheet inside a CoordinatorLayout and reports the user's choices
 * through one Callback. Construction inflates the data-binding layout, expands the sheet, wires
 * the buttons and switches, then pushes the saved microphone and system-audio preferences into the
 * binding. Each record button hides the sheet before invoking its callback, and the sheet reaching
 * the hidden state, whether by a button, close() or dragging, triggers onClose. The public
 * properties keep the binding in sync through their setters, while the audio switches only forward
 * their checked state and leave those properties unchanged.
 */
package com.lorromex.app.recording.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.RecordingTypeBottomSheetOverlayBinding
import com.lorromex.app.util.DeviceUtil

class RecordingTypeBottomSheetOverlay @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(
    context, attributeSet, defStyleAttr
) {
    interface Callback {
        fun onRecordScreen()
        fun onRecordCamera()
        fun onRecordBoth()
        fun onToggleRecordMicrophone(isEnabled: Boolean)
        fun onToggleRecordSystemAudio(isEnabled: Boolean)
        fun onClose()
    }

    /**
     * While null, clicks still hide the sheet but nothing is reported.
     */
    var callback: Callback? = null

    private val prefManager = PreferenceManager(context)

    /**
     * The initializer assigns the backing field without calling the setter, so the binding,
     * declared further down, is not touched during construction; bindData later copies the value
     * into the binding.
     */
    var isRecordMicrophoneEnabled = prefManager.isRecordMicrophoneEnabled()
        set(enabled) {
            field = enabled
            binding.isRecordMicrophoneEnabled = enabled
            binding.executePendingBindings()
        }

    var shouldRecordSystemAudio = prefManager.isRecordInternalAudioEnabled()
        set(enabled) {
            field = enabled
            binding.shouldRecordInternalAudio = enabled
            binding.executePendingBindings()
        }

    /**
     * Starts false, is flipped by the tooltip button and is cleared by the dismiss control.
     */
    var showSystemAudioTooltip = false
        set(show) {
            field = show
            binding.showSystemAudioTooltip = show
            binding.executePendingBindings()

            if (show) {
                // Posted so that focus and the accessibility announcement run after the pending
                // binding changes have been applied to the views.
                binding.bottomSheetView.systemAudioTooltipText.post {
                    binding.bottomSheetView.systemAudioTooltipText.apply {
                        isFocusableInTouchMode = true
                        requestFocus()
                        announceForAccessibility(text)
                    }
                }
            } else {
                // Hiding the tooltip returns focus to the button that opens it.
                binding.bottomSheetView.systemAudioTooltipButton.requestFocus()
            }
        }

    private val binding =
        RecordingTypeBottomSheetOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * BottomSheetBehavior.from throws unless the sheet root is a CoordinatorLayout child that
     * carries a BottomSheetBehavior.
     */
    private val bottomSheetBehavior = lazy {
        BottomSheetBehavior.from(binding.bottomSheetView.root).apply {
            isHideable = true
            isDraggable = true
        }
    }

    init {
        bottomSheetBehavior.value.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state counts as closing; other states, including collapsed, are
                // ignored.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    callback?.onClose()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_EXPANDED

        binding.bottomSheetView.run {
            ViewCompat.setAccessibilityHeading(tvTitleSetting, true)
            ViewCompat.setAccessibilityHeading(tvTitleRecordingType, true)

            ivClose.setOnClickListener {
                close()
            }

            btScreenRecording.setOnClickListener {
                close()
                callback?.onRecordScreen()
            }

            btCameraRecording.setOnClickListener {
                close()
                callback?.onRecordCamera()
            }

            btCameraScreenRecording.setOnClickListener {
                close()
                callback?.onRecordBoth()
            }

            // Only forwards the new state; isRecordMicrophoneEnabled and the preferences are not
            // updated here.
            recordMicrophoneSwitch.setOnCheckedChangeListener { _, isChecked ->
                callback?.onToggleRecordMicrophone(isChecked)
            }

            recordSystemAudioSwitch.setOnCheckedChangeListener { _, isChecked ->
                callback?.onToggleRecordSystemAudio(isChecked)
            }

            recordSystemAudio.setOnClickListener {
                // Below Android Q the warning is shown, and nothing in this class hides it again.
                if (!DeviceUtil.isAndroidQOrAbove()) {
                    systemAudioWarningView.visibility = View.VISIBLE
                }
            }

            systemAudioTooltipButton.setOnClickListener {
                toggleSystemAudioTooltip()
            }

            dismissSystemAudioTooltip.setOnClickListener {
                showSystemAudioTooltip = false
            }
        }

        bindData()
    }

    /**
     * Hiding the sheet leads to onClose through the state callback registered in init.
     */
    fun close() {
        bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun bindData() {
        binding.run {
            isRecordMicrophoneEnabled = this@RecordingTypeBottomSheetOverlay.isRecordMicrophoneEnabled
            shouldRecordInternalAudio = shouldRecordSystemAudio
            isAndroidQOrAbove = DeviceUtil.isAndroidQOrAbove()
        }
    }

    private fun toggleSystemAudioTooltip() {
        showSystemAudioTooltip = !showSystemAudioTooltip
    }
}
