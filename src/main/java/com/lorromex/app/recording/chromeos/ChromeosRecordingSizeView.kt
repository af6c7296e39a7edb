/*
 * Offers recording size choices (480p, 720p, 1080p and full screen) plus a close icon. The
 * selected row shows white text and a check mark. Every click goes to onClick by view id. It first
 * clears all rows with unselected, then marks the chosen row with selected, then invokes the
 * matching callback property supplied by the owner. Closing marks the full screen row before
 * calling close. Both unselected and selected are public, so the owner can change the mark without
 * firing any callback.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosRecordingSizeViewBinding

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ChromeosRecordingSizeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    /**
     * Public, so the owner can reach the child views directly.
     */
    val binding = ChromeosRecordingSizeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every callback defaults to a no-op until the owner replaces it.
     */
    var close = {}
    var optionFullScreen = {}
    var option480p = {}
    var option720p = {}
    var option1080p = {}

    init {
        bindEvents()
    }

    private fun bindEvents() {
        binding.ivClose.setOnClickListener(this)
        binding.btn480p.setOnClickListener(this)
        binding.btn720p.setOnClickListener(this)
        binding.btn1080p.setOnClickListener(this)
        binding.btnFullscreen.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                // Whatever size was chosen, closing leaves full screen marked, then runs close.
                unselected()
                binding.tvFullscreen.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivFullscreen.setImageResource(R.drawable.ic_check)
                close.invoke()
            }

            R.id.btn480p -> {
                // Clearing first keeps exactly one row marked, because selected only marks and
                // never clears.
                unselected()
                selected(Size.P480)
                option480p.invoke()
            }

            R.id.btn720p -> {
                unselected()
                selected(Size.P720)
                option720p.invoke()
            }

            R.id.btn1080p -> {
                unselected()
                selected(Size.P1080)
                option1080p.invoke()
            }

            R.id.btnFullscreen -> {
                unselected()
                selected(Size.FULLSCREEN)
                optionFullScreen.invoke()
            }
        }
    }

    /**
     * Sets every label to gray and removes every check icon by passing resource 0.
     */
    fun unselected() {
        binding.tv480p.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }
        binding.tv720p.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }
        binding.tv1080p.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }
        binding.tvFullscreen.run { setTextColor(ContextCompat.getColor(context, R.color.gray08)) }

        binding.iv480p.run { setImageResource(0) }
        binding.iv720p.run { setImageResource(0) }
        binding.iv1080p.run { setImageResource(0) }
        binding.ivFullscreen.run { setImageResource(0) }
    }

    /**
     * Marks only the given row; without an earlier unselected call, rows marked before stay
     * marked.
     */
    fun selected(size: Size) {
        when (size) {
            Size.P480 -> {
                binding.tv480p.run { setTextColor(ContextCompat.getColor(context, R.color.white)) }
                binding.iv480p.run { setImageResource(R.drawable.ic_check) }
            }

            Size.P720 -> {
                binding.tv720p.run { setTextColor(ContextCompat.getColor(context, R.color.white)) }
                binding.iv720p.run { setImageResource(R.drawable.ic_check) }
            }

            Size.P1080 -> {
                binding.tv1080p.run { setTextColor(ContextCompat.getColor(context, R.color.white)) }
                binding.iv1080p.run { setImageResource(R.drawable.ic_check) }
            }

            Size.FULLSCREEN -> {
                binding.tvFullscreen.run {
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                binding.ivFullscreen.run {
                    setImageResource(R.drawable.ic_check)
                }
            }
        }
    }
}
