/*
 * Shows a close icon and audio rows for picking a narration source. The chosen row is painted
 * white with a check and the others gray. Taps reach onClick, which clears the rows and calls
 * selected to paint one row and report it through callback; assigning audioSource also repaints
 * and reports. setBothAudioSelected and setUnSelectedAudio only repaint.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosNarrationSelectionViewBinding
import com.lorromex.app.recording.AudioSource

class ChromeosNarrationSelectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    private val binding =
        ChromeosNarrationSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var callback: Callback? = null

    var close: () -> Unit = {}
    /**
     * Assigning repaints the rows with setBothAudioSelected and notifies the callback once.
     */
    var audioSource = AudioSource.None
    set(value) {
        // Runs on every assignment, so the callback fires even when the value is unchanged. The
        // initial None skips the setter, so nothing is painted at construction.
        field = value
        unSelected()
        setBothAudioSelected(field)
        callback?.onAudioSourceChanged(field)
    }

    init {
        bindEvents()
    }

    private fun bindEvents() {
        with(binding) {
            ivClose.setOnClickListener(this@ChromeosNarrationSelectionView)
            btnBuiltIn.setOnClickListener(this@ChromeosNarrationSelectionView)
            btnDefaultAudio.setOnClickListener(this@ChromeosNarrationSelectionView)
            btnNone.setOnClickListener(this@ChromeosNarrationSelectionView)
        }
    }

    /**
     * Taps call selected rather than the audioSource setter, so the callback gets the new source
     * while the audioSource property keeps its previous value.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> close()
            R.id.btnBuiltIn -> {
                unSelected()
                selected(AudioSource.Mic)
            }
            R.id.btnNone -> {
                unSelected()
                selected(AudioSource.None)
            }
        }
    }

    /**
     * Resets both rows to gray08 text; callers paint the chosen row afterwards.
     */
    fun unSelected() {
        with(binding) {
            tvBuiltIn.setTextColor(ContextCompat.getColor(context, R.color.gray08))
            tvNone.setTextColor(ContextCompat.getColor(context, R.color.gray08))

            ivBuiltIn.setImageResource(Color.TRANSPARENT)
            ivNone.setImageResource(Color.TRANSPARENT)
        }
    }

    fun selected(audioSource: AudioSource) {
        // Only Mic and None paint a row and notify; any other source does neither.
        when (audioSource) {
            AudioSource.Mic -> {
                with(binding) {
                    tvBuiltIn.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ivBuiltIn.setImageResource(R.drawable.ic_check)

                }
                callback?.onAudioSourceChanged(AudioSource.Mic)
            }
            AudioSource.None -> {
                with(binding) {
                    tvNone.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ivNone.setImageResource(R.drawable.ic_check)
                }

                callback?.onAudioSourceChanged(AudioSource.None)
            }
            else -> {
            }
        }
    }

    /**
     * Paints the same as selected(None) but sends no callback.
     */
    fun setUnSelectedAudio() {
        unSelected()
        with(binding) {
            tvNone.setTextColor(ContextCompat.getColor(context, R.color.white))
            ivNone.setImageResource(R.drawable.ic_check)
        }
    }

    /**
     * Clears the rows itself before painting, so callers need not call unSelected first; it never
     * notifies the callback.
     */
    fun setBothAudioSelected(audioSource: AudioSource) {
        unSelected()
        when (audioSource) {
            AudioSource.Mic -> {
                with(binding) {
                    tvBuiltIn.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ivBuiltIn.setImageResource(R.drawable.ic_check)
                }
            }
            AudioSource.None -> {
                with(binding) {
                    tvNone.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ivNone.setImageResource(R.drawable.ic_check)
                }
            }
            else -> {
            }
        }
    }

    interface Callback {
        fun onAudioSourceChanged(audioSource: AudioSource)
    }
}
