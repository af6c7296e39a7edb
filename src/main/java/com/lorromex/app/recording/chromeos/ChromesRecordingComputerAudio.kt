/*
 * Shows a panel with Yes and No rows for recording computer audio, plus a close icon, and reports
 * the chosen AudioSource to a Callback. Clicks go through onClick. The close icon runs the close
 * lambda. No clears both rows, then marks No and reports it. Yes shows a toast below API 29;
 * otherwise it clears both rows and reports App through selected(). Row painting is kept by text
 * colors and check images alone. setSelectAudioApp, setSelectAudioNone and setBothAudioSelected
 * repaint rows without notifying. Only selected() and the audioSource setter call the callback, so
 * callback must be assigned before they run.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosRecordingComputerAudioViewBinding
import com.lorromex.app.recording.AudioSource

class ChromesRecordingComputerAudio @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {

    /**
     * While null, every notification in selected() and the audioSource setter is skipped.
     */
    var callback: Callback? = null

    /**
     * attachToRoot is true, so the inflated rows become children of this layout.
     */
    private val binding = ChromeosRecordingComputerAudioViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var ivClose: ImageView = binding.ivClose

    /**
     * Setting this clears both rows, repaints them with setBothAudioSelected() and then calls the
     * callback once, so a listener sees onAudioSourceChanged once for one assignment.
     */
    var audioSource: AudioSource = AudioSource.None
        set(value) {
            field = value
            unSelected()
            setBothAudioSelected(field)
            callback?.onAudioSourceChanged(field)
        }

    /**
     * Defaults to a no-op, so tapping the close icon does nothing until the owner assigns this.
     */
    var close: () -> Unit = {}

    /**
     * Kotlin runs initializers and init blocks in declaration order, so binding and ivClose above
     * are already set when bindEvents reads them.
     */
    init {
        bindEvents()
    }

    private fun bindEvents() {
        ivClose.setOnClickListener(this)
        binding.btnYes.setOnClickListener(this)
        binding.btnNo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.ivClose -> {
                close()
            }

            R.id.btnYes -> {
                // Capturing app audio requires Android 10 (API 29) or newer
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Toast.makeText(context, resources.getString(R.string.computer_audio_error), Toast.LENGTH_SHORT).show()
                } else {
                    unSelected()
                    selected(AudioSource.App)
                }
            }

            R.id.btnNo -> {
                // Clearing first stops an earlier Yes check staying visible next to the No check.
                unSelected()
                selected(AudioSource.None)
            }
        }
    }

    /**
     * Resets both rows to gray08 text; setImageResource(0) leaves each check ImageView with no
     * drawable.
     */
    fun unSelected() {
        binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.gray08))
        binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.gray08))
        binding.ivYes.setImageResource(0)
        binding.ivNo.setImageResource(0)
    }

    /**
     * The None branch paints the No row and notifies. The App branch notifies without touching row
     * views. Any other AudioSource value is ignored and sends no callback.
     */
    fun selected(audioSource: AudioSource) {
        when (audioSource) {
            AudioSource.None -> {
                binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivNo.setImageResource(R.drawable.ic_check)
                callback?.onAudioSourceChanged(AudioSource.None)
            }
            AudioSource.App -> {
                callback?.onAudioSourceChanged(AudioSource.App)
            }
            else -> Unit
        }
    }

    /**
     * Paints only the Yes row, without clearing No or notifying; call unSelected first for a
     * single check.
     */
    fun setSelectAudioApp() {
        binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.ivYes.setImageResource(R.drawable.ic_check)
    }

    /**
     * Marks the No row and leaves the Yes row untouched, so it does not clear an App check by
     * itself.
     */
    fun setSelectAudioNone() {
        binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.ivNo.setImageResource(R.drawable.ic_check)
    }

    /**
     * Repaint only: clears both rows, then marks the row matching audioSource; any other value
     * leaves both cleared. It never calls the callback.
     */
    fun setBothAudioSelected(audioSource: AudioSource) {
        unSelected()
        when (audioSource) {
            AudioSource.App -> {
                binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivYes.setImageResource(R.drawable.ic_check)
            }
            AudioSource.None -> {
                binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivNo.setImageResource(R.drawable.ic_check)
            }
            else -> Unit
        }
    }

    /**
     * Called from selected() and from the audioSource setter with the source just chosen.
     */
    interface Callback {
        fun onAudioSourceChanged(audioSource: AudioSource)
    }
}
