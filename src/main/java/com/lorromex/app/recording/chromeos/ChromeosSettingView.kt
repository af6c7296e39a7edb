/*
 * A ConstraintLayout panel that inflates its layout into itself, wires click and hover handlers on
 * four settings rows and three recording-mode choices, and forwards clicks to caller-supplied
 * lambdas. A click on a settings row clears every row highlight before its callback runs, and the
 * caller can highlight a row again with selectSetting. A mode choice (screen, webcam or both)
 * first asks onRecordingMethodChanged, and only if that returns true are all three grayed and the
 * chosen one painted white. The remaining setters only update labels, icons and waveform
 * visibility.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosSettingViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setImageTint
import com.lorromex.app.extension.show
import com.lorromex.app.recording.RecordingMethod
import com.lorromex.app.recording.WavingView
import com.lorromex.app.util.TooltipUtils

class ChromeosSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {

    /**
     * attachToRoot is true, so the layout's views become children of this view. Property
     * initializers run in declaration order, so binding must stay above every field that reads it.
     */
    private val binding = ChromeosSettingViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var ivClose = binding.ivClose
    /**
     * Assigned from the binding in init; public so callers can reach the row views.
     */
    lateinit var btnMaxTime: ViewGroup
    lateinit var btnSize: ViewGroup
    private lateinit var btnNarration: ViewGroup
    private lateinit var btnComputerAudio: ViewGroup
    private var tvCurrentSize = binding.tvCurrentSize
    private var tvMaxTime = binding.tvMaxTime
    private lateinit var wavingView: WavingView
    private lateinit var wavingViewComputer: WavingView
    private lateinit var volumeOffIcon: ImageView
    private lateinit var volumeComputerAudioOffIcon: ImageView

    /**
     * Every callback defaults to a no-op, so clicks before a caller assigns one do nothing.
     */
    var closeRecordListener: () -> Unit = {}
    var maxTimeListener: () -> Unit = {}
    var recordingSizeListener: () -> Unit = {}
    var recordingNarration: () -> Unit = {}
    var recordingComputerAudio: () -> Unit = {}
    /**
     * Acts as a veto: returning false leaves the current mode highlight untouched. The default
     * accepts every change.
     */
    var onRecordingMethodChanged : ((RecordingMethod) -> Boolean) = { true }

    init {
        btnMaxTime = binding.btnMaxTime
        btnSize = binding.btnSize
        btnNarration = binding.btnNarration
        btnComputerAudio = binding.btnComputerAudio
        wavingView = binding.wavingView
        wavingViewComputer = binding.wavingComputerAudioView
        volumeOffIcon = binding.volumeOffIcon
        volumeComputerAudioOffIcon = binding.volumeComputerAudioOffIcon
        // Called after all lateinit fields are assigned, because bindEvents reads them; calling it
        // earlier would throw UninitializedPropertyAccessException.
        bindEvents()
    }

    /**
     * Horizontal centre of the left arrow in parent coordinates, computed on each read. width / 2
     * is integer division, e.g. x = 100f, width = 25 gives 112f; before layout both are 0, giving
     * 0f.
     */
    val arrowLeftPosition: Float
        get() = binding.ivArrowLeft.x + binding.ivArrowLeft.width / 2

    private fun bindEvents() {
        btnMaxTime.setOnClickListener(this)
        btnSize.setOnClickListener(this)
        btnNarration.setOnClickListener(this)
        btnComputerAudio.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        binding.viewScreen.setOnClickListener(this)
        binding.viewWebCam.setOnClickListener(this)
        binding.viewBoth.setOnClickListener(this)

        // Row tooltips are anchored to the row's title text rather than the hovered row. Each
        // hover listener returns false, so the event is not consumed and normal hover handling
        // continues.
        btnMaxTime.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                1,
                0,
                binding.tvMaxTimeTitle,
                event!!,
                R.string.setting_max_time_tooltip,
                this
            )
            return@setOnHoverListener false
        }

        btnNarration.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                1,
                0,
                binding.tvNarration,
                event!!,
                R.string.setting_narration_tooltip,
                this
            )
            return@setOnHoverListener false
        }

        btnSize.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                1,
                0,
                binding.tvSize,
                event!!,
                R.string.setting_size_tooltip,
                this
            )
            return@setOnHoverListener false
        }

        // Mode-choice tooltips anchor to the hovered view itself.
        binding.viewScreen.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                2,
                4,
                v!!,
                event!!,
                R.string.setting_screen_tooltip,
                this
            )
            return@setOnHoverListener false
        }

        binding.viewWebCam.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                0,
                1,
                v!!,
                event!!,
                R.string.setting_webcam_tooltip,
                this
            )
            return@setOnHoverListener false
        }

        binding.viewBoth.setOnHoverListener { v, event ->
            TooltipUtils.showToolTip(
                1,
                3,
                v!!,
                event!!,
                R.string.setting_both_tooltip,
                this
            )
            return@setOnHoverListener false
        }
    }

    /**
     * Dispatches on view id; a null view gives a null id and matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                unSelected()
                closeRecordListener.invoke()
            }
            R.id.btnMaxTime -> {
                unSelected()
                maxTimeListener.invoke()
            }
            R.id.btnSize -> {
                unSelected()
                recordingSizeListener.invoke()
            }
            R.id.btnNarration -> {
                unSelected()
                recordingNarration.invoke()
            }
            // btnComputerAudio is given this listener in bindEvents.
            R.id.btnComputerAudio -> {
                unSelected()
                recordingComputerAudio.invoke()
            }
            // Shares the veto-then-highlight path with callers of selectViewScreen.
            R.id.viewScreen -> {
                selectViewScreen()
            }
            R.id.viewWebCam -> {
                // Gray all choices first, then whiten the chosen one, so exactly one stays
                // highlighted.
                if (onRecordingMethodChanged(RecordingMethod.WebCam)) {
                    unSelectedCam()
                    selected(CamRecord.WEBCAM)
                }
            }
            R.id.viewBoth -> {
                if (onRecordingMethodChanged(RecordingMethod.Both)) {
                    unSelectedCam()
                    selected(CamRecord.BOTH)
                }
            }
        }
    }

    /**
     * Public entry for selecting screen mode from code; it still goes through the
     * onRecordingMethodChanged veto.
     */
    fun selectViewScreen() {
        if (onRecordingMethodChanged(RecordingMethod.Screen)) {
            unSelectedCam()
            selected(CamRecord.SCREEN)
        }
    }

    fun setCurrentSize(size: String) {
        tvCurrentSize.text = size
    }

    /**
     * 0 and 0 shows the "none" string; otherwise HH:MM:00. padStart only pads to two characters
     * and never truncates, e.g. (1, 5) gives "01:05:00" and (100, 30) gives "100:30:00".
     */
    fun setMaxTime(hours: Int, minutes: Int) {
        tvMaxTime.text = if (hours == 0 && minutes == 0) {
            resources.getString(R.string.none)
        } else {
            "${
                hours.toString().padStart(2, '0')
            }:${minutes.toString().padStart(2, '0')}:00"
        }
    }

    /**
     * Highlights one row only when the passed view is VISIBLE and leaves the other rows as they
     * are, so callers clear with unSelected first if needed.
     */
    fun selectSetting(setting: SettingRecord, view: View) {
        when (setting) {
            SettingRecord.MAXTIME -> {
                if (view.visibility == VISIBLE)
                    btnMaxTime.setBackgroundColor(ContextCompat.getColor(context, R.color.black2))
            }
            SettingRecord.SIZE -> {
                if (view.visibility == VISIBLE)
                    btnSize.setBackgroundColor(ContextCompat.getColor(context, R.color.black2))
            }
            SettingRecord.NARRATION -> {
                if (view.visibility == VISIBLE)
                    btnNarration.setBackgroundColor(ContextCompat.getColor(context, R.color.black2))
            }
            SettingRecord.COMPUTER_AUDIO -> {
                if (view.visibility == VISIBLE)
                    btnComputerAudio.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.black2
                        )
                    )
            }
        }
    }

    /**
     * Enabled shows the waveform and the "on" icon; disabled removes the waveform from layout and
     * shows the "off" icon.
     */
    fun setNarrationState(isEnabled: Boolean) {
        if (isEnabled) {
            wavingView.show()
            volumeOffIcon.setImageResource(R.drawable.ic_narration_on)
        } else {
            wavingView.gone()
            volumeOffIcon.setImageResource(R.drawable.ic_narration_off)
        }
    }

    fun setComputerAudioState(isEnabled: Boolean) {
        if (isEnabled) {
            wavingViewComputer.show()
            volumeComputerAudioOffIcon.setImageResource(R.drawable.ic_speaker_on)
        } else {
            wavingViewComputer.gone()
            volumeComputerAudioOffIcon.setImageResource(R.drawable.ic_speaker_off)
        }
    }

    /**
     * Runs before each row callback in onClick, so no row stays highlighted until selectSetting is
     * called again.
     */
    fun unSelected() {
        btnComputerAudio.setBackgroundColor(Color.TRANSPARENT)
        btnMaxTime.setBackgroundColor(Color.TRANSPARENT)
        btnSize.setBackgroundColor(Color.TRANSPARENT)
        btnNarration.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Screen and webcam icons are grayed by tint, but the "both" icon is grayed by swapping its
     * drawable.
     */
    private fun unSelectedCam() {
        binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.gray08))
        binding.ivScreen.setImageTint(R.color.gray08)
        binding.tvWebCam.setTextColor(ContextCompat.getColor(context, R.color.gray08))
        binding.ivWebCam.setImageTint(R.color.gray08)
        binding.tvBoth.setTextColor(ContextCompat.getColor(context, R.color.gray08))
        binding.ivBoth.setImageResource(R.drawable.ic_rec_both_2)
    }

    /**
     * Whitens only the chosen option, so it relies on unSelectedCam having run first to clear the
     * others.
     */
    private fun selected(cam: CamRecord) {
        when (cam) {
            CamRecord.SCREEN -> {
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivScreen.setImageTint(R.color.white)
            }
            CamRecord.WEBCAM -> {
                binding.tvWebCam.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivWebCam.setImageTint(R.color.white)
            }
            CamRecord.BOTH -> {
                binding.tvBoth.setTextColor(ContextCompat.getColor(context, R.color.white))
                // The "both" option is highlighted by a drawable swap, mirroring unSelectedCam.
                binding.ivBoth.setImageResource(R.drawable.ic_rec_both)
            }
        }
    }
}
