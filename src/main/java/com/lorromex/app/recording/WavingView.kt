/*
 * Shows an amplitude level as a row of 12 WavingTick views, created and added when the view is
 * built. setAmplitude fills whole ticks, partly fills the next one, and clears the rest.
 */
package com.lorromex.app.recording

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lorromex.app.recording.chromeos.WavingTick

import kotlin.math.floor

class WavingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val maxTicks = 12

    private val wavingTicks: List<WavingTick> = List(maxTicks) { createWavingTick() }.also {
        it.forEach(::addView)
    }

    private val maxAmplitude = 50000f

    /**
     * Each tick covers 50000/12, about 4166.7. For 10000 that gives 2.4 ticks: ticks 0 and 1 set
     * to 100, tick 2 set to 40, and the rest set to 0. It returns the index of the partly filled
     * tick, here 2.
     */
    fun setAmplitude(amplitude: Int): Int {
        val valuePerTick = (maxAmplitude / maxTicks)
        val factTicks = amplitude / valuePerTick

        val endTick = floor(factTicks).toInt()
        // Fraction of the last tick as a percentage
        val endTickAmplitude = ((factTicks - endTick) * 100)

        for (index in 0 until endTick) {
            // getOrNull skips indexes past the last tick, so amplitudes of 50000 or more fill
            // every tick.
            wavingTicks.getOrNull(index)?.setProgress(100)
        }
        wavingTicks.getOrNull(endTick)?.setProgress(endTickAmplitude.toInt())
        for (index in endTick + 1 until wavingTicks.size) {
            wavingTicks[index].setProgress(0)
        }

        return endTick
    }

    private fun createWavingTick(): WavingTick {
        return WavingTick(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
