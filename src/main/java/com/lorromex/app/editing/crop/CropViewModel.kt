/*
 * Holds the crop screen's state as LiveData: the selected aspect ratio, the playback position and
 * a one-shot back event. It also derives ratio-button size, margin and chain style from screen
 * width and a tablet flag. Ratios are matched with AspectRatio equality against freshly built
 * instances.
 */
package com.lorromex.app.editing.crop

import android.content.Context
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.facecam.AspectRatio
import com.lorromex.app.ui.Event
import javax.inject.Inject

class CropViewModel
@Inject
constructor(
  private val context: Context,
  editor: Editor
) : AbstractEditViewModel(editor) {
    val aspectRatio = MutableLiveData<AspectRatio>()
    val navigateBack = MutableLiveData<Event<Unit>>()
    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long>
        get() = _positionMs

    fun setPositionMs(positionMs: Long) {
        // postValue may be called off the main thread; observers get the latest value later, so
        // rapid calls can coalesce.
        _positionMs.postValue(positionMs)
    }

    init {
        // (-1, -1) is the value getDescription maps to the custom label, so the screen opens on
        // custom crop.
        aspectRatio.value = AspectRatio(-1, -1)
    }

    private val width: Int
        get() = context.resources.displayMetrics.widthPixels

    // Fits five buttons across: screen width minus two normal gaps and four very small gaps,
    // divided by five. For example, 1080 px with gaps of 32 and 8 gives (1080 − 64 − 32) / 5 =
    // 196.8, truncated to 196; tablets cap the result.
    val ratioButtonMaxHeight: Int
        get() = ((width - 2 * context.resources.getDimension(R.dimen.gap_normal) - 4 * context.resources.getDimension(
            R.dimen.gap_very_small
        )) / 5).toInt().run {
            if (isOnTablet) minOf(this, context.resources.getDimension(R.dimen.tablet_ratio_button_max_height).toInt())
            else this
        }
    val ratio16x9Width: Int
        get() = ratioButtonMaxHeight
    // Truncates, so 196 * 9 / 16 = 110.25 becomes 110.
    val ratio16x9Height: Int
        get() = (ratio16x9Width * 9 / 16f).toInt()

    // Null yields null, and any ratio not listed yields an empty string.
    fun getDescription(aspectRatio: AspectRatio?) =
        when {
            aspectRatio == null -> null
            aspectRatio == AspectRatio(-1, -1) -> context.getString(R.string.crop_custom)
            aspectRatio == AspectRatio(1, 1) -> context.getString(R.string.crop_social_sharing)
            aspectRatio == AspectRatio(4, 5) -> context.getString(R.string.crop_instagram)
            aspectRatio == AspectRatio(16, 9) -> context.getString(R.string.crop_landscape_viewers)
            aspectRatio == AspectRatio(9, 16) -> context.getString(R.string.crop_tiktok)
            else -> ""
        }

    private val isOnTablet: Boolean
        get() = context.resources.getBoolean(R.bool.is_tablet)
    val ratioButtonChainStyle: Int
        get() = if (isOnTablet) ConstraintSet.CHAIN_PACKED else ConstraintSet.CHAIN_SPREAD

    fun isSelected(
        width: Int?,
        height: Int?,
        currentRatio: AspectRatio?
    ): Boolean {
        // Any null argument gives false, so an unset ratio never marks a button selected.
        return if (width != null && height != null && currentRatio != null) {
            AspectRatio(width, height) == currentRatio
        } else false
    }

    fun setAspectRatio(
        width: Int,
        height: Int
    ) {
        aspectRatio.value = AspectRatio(width, height)
    }

    fun getRatioButtonMargin(): Int =
        if (isOnTablet) context.resources.getDimension(R.dimen.gap_large).toInt() else 0

    fun back() {
        navigateBack.postValue(Event(Unit))
    }
}
