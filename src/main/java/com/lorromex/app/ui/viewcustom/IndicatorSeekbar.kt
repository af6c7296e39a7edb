/*
 * Wraps a SeekBar and a TextView indicator, inflated from a layout, and maps integer progress to a
 * speed of progress / 2 + 0.5, so progress 3 reads "2.0x". Each progress change rewrites the
 * indicator text, shifts the indicator in proportion to progress, passes the speed to the
 * registered callback and refreshes the slider's accessibility text. The spoken text combines the
 * speed with the name attribute read from XML. The public getters and setters convert between
 * speed and progress with the same mapping.
 */
package com.lorromex.app.ui.viewcustom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.lorromex.app.R
import com.lorromex.app.util.delayExecute

typealias SeekyTypeA11ySecondInfo = (Float) -> Unit

class IndicatorSeekbar @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyle : Int = 0
) : FrameLayout(context , attrs , defStyle)  {

    var seekbarWidth : Int = 0

    var seekBar : SeekBar? = null

    /**
     * Twenty-four dp in pixels, taken off the slider width so the indicator's travel stays inside
     * it; with density 3, width 600, progress 5 and max 10, x = 5 * (600 - 72) / 10 = 264.
     */
    val offset : Float = resources.displayMetrics.density * 24
    var mcallback : SeekyTypeA11ySecondInfo? = null

    private var name: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekbar, defStyle, 0)
        try {
            name = typedArray.getString(R.styleable.IndicatorSeekbar_name) ?: ""
        } finally {
            typedArray.recycle()
        }

        LayoutInflater.from(context).inflate(R.layout.custom_seek_bar, this, true)

        val indicator = findViewById<TextView>(R.id.indicator)
        val slider = findViewById<SeekBar>(R.id.seekBar)

        ViewCompat.setAccessibilityDelegate(slider, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reporting a plain View and clearing stateDescription on API 30+ leaves the
                // content description (speed plus name) as the only spoken text.
                info.className = View::class.java.name
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    host.stateDescription = null
                }
                info.contentDescription = buildSeekA11yText(slider.progress)
            }
        })
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                indicator.text = formatSpeedText(progress)
                if (slider.measuredWidth == 0) {
                    // The slider has not been measured yet, so position the indicator a bit later
                    delayExecute(500).subscribe({
                        // The width is read when the delay ends, not when progress changed, and
                        // max falls back to 100 if the listener's SeekBar argument is null.
                        val newPosition =
                            progress * (slider.measuredWidth - offset) / (seekBar?.max ?: 100)
                        indicator.x = newPosition

                    }, {

                    })
                } else {
                    val newPosition =
                        progress * (slider.measuredWidth - offset) / (seekBar?.max ?: 100)
                    indicator.x = newPosition
                }
                // The callback receives the same speed value that is shown as text, not the raw
                // progress.
                mcallback?.invoke((progress).toFloat() / 2 + 0.5f)

                val a11yText = buildSeekA11yText(progress)
                slider.contentDescription = a11yText
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    slider.stateDescription = null
                }
                // Only drags by the user are announced, so calls to setProgress update the
                // description silently.
                if (fromUser) {
                    slider.announceForAccessibility(a11yText)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Sets the description for the starting progress, since onProgressChanged has not run yet.
        slider.contentDescription = buildSeekA11yText(slider.progress)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            slider.stateDescription = null
        }
        // The property is assigned only here, so the public methods below use safe calls and
        // return null if it is unset.
        seekBar = slider
    }

    private fun formatSpeedText(progress: Int) = "${progress.toFloat() / 2 + 0.5f}x"

    private fun buildSeekA11yText(progress: Int): String =
        "${formatSpeedText(progress)}, $name"

    /**
     * Inverse of the speed mapping: 1.5 gives (1.0 * 2) = 2; toInt truncates, so 1.3 gives
     * progress 1, which reads back as 1.0.
     */
    fun setProgress(speed : Float): Unit? = this.seekBar?.setProgress(((speed - 0.5) * 2).toInt())

    fun getProgress(): Float?{
        return this.seekBar?.let { (it.progress).toFloat() / 2 + 0.5f }
    }

    fun onSeekChangeListener(callback: SeekyTypeA11ySecondInfo) {
        mcallback = callback
    }

    fun setMax(max: Int): Unit? = this.seekBar?.setMax(max)

    /**
     * Returns the indicator's last formatted text, such as "1.5x", or its layout text before any
     * progress change.
     */
    fun getTextProgress(): String = findViewById<TextView>(R.id.indicator).text.toString()
    /**
     * Moves progress by inc relative to its current value, which fires onProgressChanged like any
     * other change.
     */
    fun setStep(inc: Int): Unit? = seekBar?.incrementProgressBy(inc)
}
