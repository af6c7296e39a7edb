/*
 * A custom view that inflates the insert sheet into itself and drives its own BottomSheetBehavior.
 * Buttons forward taps to a Callback set later through setCallback, and setInsertModal opens or
 * hides the sheet by setting the behaviour's state. The behaviour is looked up on the first
 * setInsertModal call, so the view must by then sit inside a CoordinatorLayout.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorromex.app.databinding.InsertBottomSheetBinding

/**
 * Bottom sheet for choosing where inserted clips and photos come from: the camera roll, existing
 * recordings or the stock library.
 */
class InsertBottomSheet @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's children become this ConstraintLayout's own children.
     */
    private val binding = InsertBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setCallback; taps before that are dropped by the safe calls.
     */
    private var callback: Callback? = null

    /**
     * Lazy because BottomSheetBehavior.from needs CoordinatorLayout layout params, which are not
     * in place while the constructor runs.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(this).apply {
            // Hideable so STATE_HIDDEN can be set, and not draggable so the sheet moves only when
            // its state is set in code.
            isHideable = true
            isDraggable = false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // Accessibility focus is moved to the title once the sheet is fully
                        // expanded, so screen-reader users start at the heading.
                        binding.title.postDelayed(
                            { binding.title.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) },
                            300
                        )
                    }
                }
            })
        }
    }

    init {
        // insertButtons is nullable in the binding, so each button is wired through safe calls and
        // is skipped when absent.
        binding.insertButtons?.cameraRollButton?.setOnClickListener { callback?.onOpenCameraRoll() }
        binding.insertButtons?.existingRecordingButton?.setOnClickListener { callback?.onOpenExistingRecording() }
        binding.insertButtons?.stockLibraryButton?.setOnClickListener { callback?.onOpenStockLibrary() }
        binding.closeOverlayModalButton.setOnClickListener { callback?.onClose() }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * The first call creates and configures the behaviour; true expands the sheet, false hides it.
     */
    fun setInsertModal(isVisible: Boolean) {
        bottomSheetBehavior.state =
            if (isVisible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The stock library is not offered in builder mode.
     */
    fun setHideStock(hide: Boolean) {
        // GONE removes the button from layout, not just from sight, so it takes no space.
        binding.insertButtons?.stockLibraryButton?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    interface Callback {
        fun onClose()
        fun onOpenCameraRoll()
        fun onOpenExistingRecording()
        fun onOpenStockLibrary()
    }
}
