/*
 * Lets the user pick a maximum recording length: no limit, a fixed preset, or custom hours and
 * minutes set with up and down arrows. Every tap and arrow press goes through the single onClick,
 * keyed by view id. The arrows reach it through RepeatListener. Custom values live in countHours
 * and countMins, are clamped by setHours and setMinutes, and are then written to the fields and
 * reported through onTimeChanged by updateUI. The owner supplies close and onTimeChanged; picking
 * either preset row also calls hide on this view.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosMaxTimeViewBinding
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safeCoerceIn

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ChromeosRecordingMaxTimeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    /**
     * Inflated into this layout during construction, so the child views exist before init binds
     * the listeners.
     */
    private val binding = ChromeosMaxTimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var countHours: Int = 0
    private var countMins: Int = 0
    var close = {}
    /**
     * Gets the chosen limit: (0, 0) for no maximum, (0, 15) for the preset button, otherwise the
     * current counter values.
     */
    var onTimeChanged: (hours: Int, mins: Int) -> Unit = { _, _ -> }

    init {
        bindEvents()
    }

    private fun bindEvents() {
        binding.ivClose.setOnClickListener(this)
        binding.btnNoMax.setOnClickListener(this)
        binding.btnTime.setOnClickListener(this)
        // Each arrow forwards its presses to onClick through a RepeatListener instead of a plain
        // click listener.
        binding.tvHoursUp.setOnTouchListener(RepeatListener(300, 100, this))
        binding.tvHoursDown.setOnTouchListener(RepeatListener(300, 100, this))
        binding.tvUpMin.setOnTouchListener(RepeatListener(300, 100, this))
        binding.tvDownMin.setOnTouchListener(RepeatListener(300, 100, this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                // Clears both rows, then marks the time preset row again before running close.
                unSelected()
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivTime.setImageResource(R.drawable.ic_check)
                close.invoke()
            }

            R.id.btnNoMax -> {
                unSelected()
                selected(MaxRecordTime.NOMAX)
                onTimeChanged.invoke(0, 0)
            }

            R.id.btnTime -> {
                unSelected()
                selected(MaxRecordTime.TIME)
                onTimeChanged.invoke(0, 15)
            }

            R.id.tvHoursUp -> {
                // Clamping happens before updateUI; for example, at 10 hours an up press gives 11,
                // which setHours brings back to 10.
                setHours(countHours + 1)
                updateUI()
            }

            R.id.tvHoursDown -> {
                setHours(countHours - 1)
                updateUI()
            }

            R.id.tvUpMin -> {
                setMinutes(countMins + 1)
                updateUI()
            }

            R.id.tvDownMin -> {
                setMinutes(countMins - 1)
                updateUI()
            }
        }
    }

    fun unSelected() {
        binding.tvNoMax.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }
        binding.tvTime.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }
        binding.ivNoMax.run { setImageResource(0) }
        binding.ivTime.run { setImageResource(0) }
    }

    private fun updateUI() {
        // Only a change rewrites both fields, fires onTimeChanged and clears both preset marks,
        // because a custom value replaces either preset.
        if (binding.editHours.text == countHours.toString() &&
            binding.editMin.text == countMins.toString()
        ) {
            return
        }
        binding.editHours.setText(countHours.toString())
        binding.editMin.setText(countMins.toString())
        onTimeChanged.invoke(countHours, countMins)
        unSelected()
    }

    private fun setHours(hours: Int) {
        // Hours stay within 0 to 10 and minutes within 0 to 59, whatever the arrows request.
        countHours = hours.safeCoerceIn(0, 10)
    }

    private fun setMinutes(minutes: Int) {
        countMins = minutes.safeCoerceIn(0, 59)
    }

    private fun selected(max: MaxRecordTime) {
        when (max) {
            MaxRecordTime.NOMAX -> {
                binding.tvNoMax.run { setTextColor(ContextCompat.getColor(context, R.color.white)) }
                binding.ivNoMax.run { setImageResource(R.drawable.ic_check) }
            }
            MaxRecordTime.TIME -> {
                binding.tvTime.run { setTextColor(ContextCompat.getColor(context, R.color.white)) }
                binding.ivTime.run { setImageResource(R.drawable.ic_check) }
            }
        }
        // Runs for both presets after the row is marked, so the owner only learns of the choice
        // through onTimeChanged, which onClick calls next.
        this@ChromeosRecordingMaxTimeView.hide()
    }
}
