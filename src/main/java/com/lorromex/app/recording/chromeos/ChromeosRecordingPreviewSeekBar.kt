/*
 * Wraps a SeekBar under a layer of thin divider views that mark where each playlist segment ends.
 * Assigning playlist rebuilds the dividers from the segments' clipping durations, scaled to the
 * current view width. Assigning progress passes the value straight to the inner seek bar. Drag
 * handling is left to whatever listener is attached through setOnSeekBarChangeListener.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.SeekBar
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosRecordingPreviewSeekbarBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.model.Playlist

class ChromeosRecordingPreviewSeekBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        ChromeosRecordingPreviewSeekbarBinding.inflate(LayoutInflater.from(context), this, true)

    var progress: Int = 0
        set(value) {
            field = value
            binding.seekBar.progress = field
        }


    var playlist: Playlist? = null
        set(value) {
            field = value
            // A null playlist is stored, but the existing dividers are left in place.
            if (value != null) {
                val segments = value.segments
                binding.dividers.removeAllViews()
                for (index in segments.indices) {
                    // One divider per boundary between segments, none after the last; segments of
                    // 2000, 3000 and 5000 ms give dividers at 2000 and 5000 ms.
                    if (index < segments.size - 1) {
                        // не рисуем тчку в конце
                        val startTimePerSegmentAccumulative =
                            segments.slice(0..index).sumBy { segment: VideoSegment ->
                                segment.clippingDurationMs.toInt()
                            }
                        putDividerAt(startTimePerSegmentAccumulative.toLong(), value)
                    }
                }
            }
        }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        binding.seekBar.setOnSeekBarChangeListener(listener)
    }

    private fun putDividerAt(positionMs: Long, playlist: Playlist) {
        val dividerView = createDividerView()
        // Maps time to pixels by proportion: 5000 ms of a 10000 ms playlist on a 400 px wide view
        // gives x = 200. The width used is the one at the moment playlist is assigned.
        dividerView.x = positionMs.toFloat() * width / playlist.clippingDurationMs()
        // Each divider is 1dp wide and fills the full height.
        val params = LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dp_1), MATCH_PARENT)
        binding.dividers.addView(dividerView, params)
    }

    private fun createDividerView() =
        LayoutInflater.from(context).inflate(R.layout.recording_seekbar_divider, null, false) as DividerView

}
