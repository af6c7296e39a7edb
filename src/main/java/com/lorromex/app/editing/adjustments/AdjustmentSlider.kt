/*
 * A compound slider view that wraps an IndicatorSeekBar with a name label, min and max icons, a
 * value label and decrease/increase buttons. During construction, styled attributes supply the
 * name, icons, range and initial progress; the icons and indicator are then positioned; listeners
 * are attached last. Dragging and the step buttons both pass through onSeeking, which updates the
 * value label, calls onValueChanged and refreshes the accessibility text. The step buttons set a
 * flag so that their changes are announced like user drags.
 */
package com.lorromex.app.editing.adjustments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorromex.app.R
import com.lorromex.app.databinding.AdjustmentSliderBinding
import com.lorromex.app.ui.Metrics
import com.lorromex.app.util.DeviceUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.text.DecimalFormat

class AdjustmentSlider @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var onValueChanged: (Float) -> Unit = {}

    private val isLandscape = DeviceUtil.isLandscape(context)
    private val binding: AdjustmentSliderBinding =
        AdjustmentSliderBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setIsLandscape(isLandscape)
            executePendingBindings()
        }

    // Vertical shift of the seek bar indicator, only applied in landscape
    private val indicatorOffset by lazy {
        // In landscape the indicator moves down by 43dp converted to pixels. In portrait the
        // offset is 0, so its y position is unchanged.
        if (isLandscape) Metrics.convertDpToPixel(43f, context).toFloat() else 0f
    }

    /**
     * This is set only by adjustProgressByStep, so the next onSeeking announces a change even
     * though fromUser is false. It is cleared after every onSeeking.
     */
    private var shouldAnnounceProgrammaticChange = false
    val hintText = context.getString(R.string.addjust_role_hint_seek)

    /**
     * The order matters: configureStyleAttrs fills in the name and range before setUpUI builds a
     * description from them. The listener is attached last, so onValueChanged is not called for
     * the initial progress.
     */
    init {
        isFocusable = false
        configureStyleAttrs(attributeSet)
        setUpUI()
        setUpEvents()
    }

    /**
     * The setter writes the label itself, so the label is correct even when no listener is
     * registered yet, as during init.
     */
    var progress: Float
        get() = binding.adjustmentSeekBar.progressFloat
        set(value) {
            binding.adjustmentSeekBar.setProgress(value)
            binding.additionalIndicatorText.text = formatProgress(value)
        }

    private fun setUpUI() {
        binding.adjustmentSeekBar.indicator.contentView.run {
            // In portrait the indicator stays laid out but is invisible, because its alpha is 0.
            alpha = if (isLandscape) 1f else 0f
            y += indicatorOffset
        }
        binding.minImage.adjustIconPosition()
        binding.maxImage.adjustIconPosition()
        val currentProgress = formatProgress(progress)
        binding.adjustmentSeekBar.contentDescription =
            "${binding.nameText.text} $currentProgress, slider, $hintText"
    }

    private fun setUpEvents() {
        binding.adjustmentSeekBar.apply {
            setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    val formattedProgress = formatProgress(seekParams.progressFloat)
                    binding.additionalIndicatorText.text = formattedProgress
                    onValueChanged.invoke(seekParams.progressFloat)

                    // A value set only through the progress setter is not announced unless a step
                    // button set the flag.
                    if (seekParams.fromUser || shouldAnnounceProgrammaticChange) {
                        this@AdjustmentSlider.announceForAccessibility("${binding.nameText.text} $formattedProgress")
                    }
                    shouldAnnounceProgrammaticChange = false
                    binding.adjustmentSeekBar.contentDescription =
                        "${binding.nameText.text} $formattedProgress, slider, $hintText"
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    this@AdjustmentSlider.announceForAccessibility("${binding.nameText.text} ${binding.additionalIndicatorText.text}")
                }
            })
        }
        binding.decreaseButton.setOnClickListener { adjustProgressByStep(-0.10f) }
        binding.increaseButton.setOnClickListener { adjustProgressByStep(0.10f) }
    }

    private fun adjustProgressByStep(delta: Float) {
        val seekBar = binding.adjustmentSeekBar
        // For example, at progress 0.95 with max 1, adding 0.10 gives 1.05, which is clamped to
        // 1.0. If progress is already 1.0, the method returns early and leaves the flag unset.
        val newValue = (seekBar.progressFloat + delta)
            .coerceIn(seekBar.min, seekBar.max)
        if (newValue == seekBar.progressFloat) return
        shouldAnnounceProgrammaticChange = true
        seekBar.setProgress(newValue)
    }

    /**
     * Missing attributes fall back to a range of -1 to 1 and an initial progress of 0. The typed
     * array is recycled in finally, even if reading an attribute throws.
     */
    private fun configureStyleAttrs(attrs: AttributeSet?) = context
        .obtainStyledAttributes(attrs, R.styleable.AdjustmentSlider)
        .apply {
            try {
                val name = getString(R.styleable.AdjustmentSlider_name)
                binding.nameText.text = name
                updateStepButtonsA11y(name)
                binding.minImage.setImageDrawable(getDrawable(R.styleable.AdjustmentSlider_minDrawable))
                binding.maxImage.setImageDrawable(getDrawable(R.styleable.AdjustmentSlider_maxDrawable))
                binding.adjustmentSeekBar.run {
                    min = getFloat(R.styleable.AdjustmentSlider_min, -1f)
                    max = getFloat(R.styleable.AdjustmentSlider_max, 1f)
                    // The range is assigned before the initial progress, so the progress is
                    // applied against the configured min and max.
                    this@AdjustmentSlider.progress = getFloat(R.styleable.AdjustmentSlider_initialProgress, 0f)
                    contentDescription =
                        "$name, ${this@AdjustmentSlider.progress}"
                }
            } finally {
                recycle()
            }
        }

    private fun updateStepButtonsA11y(name: String?) {
        // A null or blank name falls back to plain "Decrease" and "Increase".
        val safeName = (name?.trim().orEmpty())
        binding.decreaseButton.contentDescription =
            if (safeName.isNotEmpty()) "Decrease $safeName" else "Decrease"
        binding.increaseButton.contentDescription =
            if (safeName.isNotEmpty()) "Increase $safeName" else "Increase"
    }

    /**
     * Keeps at most two fraction digits and drops trailing zeros: 0.5 gives "0.5", -0.333 gives
     * "-0.33" and 1.0 gives "1".
     */
    private fun formatProgress(progress: Float): String =
        DecimalFormat("#.##").format(progress)

    private fun ImageView.adjustIconPosition() {
        // This cast requires the icon's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = resources.getDimensionPixelSize(
            if (isLandscape) R.dimen.gap_fairy_small else R.dimen.dp_27dp
        )
        setLayoutParams(layoutParams)
    }
}
