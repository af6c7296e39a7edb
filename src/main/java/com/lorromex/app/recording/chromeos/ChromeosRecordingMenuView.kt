/*
 * A floating recording control bar: a ConstraintLayout that inflates a data-bound layout and shows
 * or hides its buttons, time labels and preview controls as a recording moves between idle,
 * recording, paused-with-preview and resumed states. State properties push each new value into the
 * binding's variables and call executePendingBindings, so the change is applied at once instead of
 * on the next frame. Child clicks reach onClick or inline lambdas and are forwarded to replaceable
 * listener properties, so the host decides what each button does. The host then calls
 * onRecordingPaused, showRecordingResumedMenu, onPlayerStarted/onPlayerStopped, setTime and
 * setPreviewProgress to update the menu. During an active fullscreen recording, pointer motion
 * reveals the timer, draw and audio icons, and a TimeAnimator hides them again after three
 * seconds.
 */
package com.lorromex.app.recording.chromeos

import android.animation.TimeAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosRecordingMenuBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show
import com.lorromex.app.model.Playlist
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.RecordingMethod
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.TooltipUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.time.DurationFormatUtils
import timber.log.Timber

/**
 * Every callback type takes no arguments, except the seek callback, which receives the preview
 * seek bar's progress; setPreviewProgress drives that progress as a 0–100 percentage.
 */
private typealias startRecordingListener = () -> Unit
private typealias pauseRecordingListener = () -> Unit
private typealias cancelListener = () -> Unit
private typealias truncateListener = () -> Unit
private typealias drawListener = () -> Unit
private typealias toggleSettingsListener = () -> Unit
private typealias stopRecordingListener = () -> Unit
private typealias deleteRecordingListener = () -> Unit
private typealias playPreviewListener = () -> Unit
private typealias pausePreviewListenerListener = () -> Unit
private typealias skipNextListener = () -> Unit
private typealias skipPreviousListener = () -> Unit
private typealias previewSeekChangedListener = (progress: Int) -> Unit

class ChromeosRecordingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * attachToRoot is true, so the layout's views become children of this ConstraintLayout. The
     * property is initialised before the init block below, so every binding access in init has a
     * live binding.
     */
    val binding = ChromeosRecordingMenuBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each state property below follows the same pattern: store the value, copy it into the
     * matching binding variable, then force the binding to apply it immediately.
     */
    var recordingMethod: RecordingMethod? = null
        set(value) {
            field = value
            binding.recordingMethod = field
            binding.executePendingBindings()
        }

    var isRecording: Boolean = false
        set(value) {
            field = value
            binding.isRecording = field
            binding.executePendingBindings()
        }

    var isAndroidQOrAbove: Boolean = false
        set(value) {
            field = value
            binding.isAndroidQOrAbove = field
            binding.executePendingBindings()
        }

    var isFullscreen: Boolean = false
        set(value) {
            field = value
            binding.isFullscreen = field
            binding.executePendingBindings()
        }

    /**
     * Set to true by startHoverTimer and back to false by stopHoverTimer. Every change is logged
     * together with the fullscreen and recording flags.
     */
    var isHovering: Boolean = false
        set(value) {
            field = value
            binding.isHovering = field
            binding.executePendingBindings()
            Timber.d("full $isFullscreen recording $isRecording  hover $isHovering")
        }

    var isPausing: Boolean = false
        set(value) {
            field = value
            binding.isPausing = field
            binding.executePendingBindings()
        }

    var audioSource: AudioSource = AudioSource.None
        set(value) {
            field = value
            binding.audioSource = field
            binding.executePendingBindings()
        }

    /**
     * Flipped on every ivDraw click in onClick. Its only use is choosing between the turn-on and
     * turn-off draw tooltips.
     */
    private var isEdittingDraw = false
    /**
     * At most one animator is kept. startHoverTimer cancels any previous one before creating a new
     * one.
     */
    private var hoverTimer: TimeAnimator? = null
    /**
     * Forwarded to the preview seek bar rather than to the binding, so setting it does not trigger
     * executePendingBindings.
     */
    var playlist: Playlist? = null
        set(value) {
            field = value
            binding.previewSeekBar.playlist = playlist
        }

    private val compositeDisposable = CompositeDisposable()
    private val tooltipSubject = PublishSubject.create<MotionEvent>()

    /**
     * The button's horizontal centre in its parent's coordinates, truncated to Int. For example, x
     * = 40f with width 24 gives 40 + 12 = 52. The value is only meaningful after layout, because x
     * and width are 0 before that.
     */
    val deleteButtonPosition: Int
        get() = (binding.ivDelete.x + binding.ivDelete.width / 2).toInt()

    val settingButtonPosition: Int
        get() = (binding.ivSetting.x + binding.ivSetting.width / 2).toInt()

    val truncateButtonPosition: Int
        get() = (binding.truncateButton.x + binding.truncateButton.width / 2).toInt()

    /**
     * Running the setters here pushes the initial values into the binding. recordingMethod is not
     * set, so its binding variable keeps its default. The listener lambdas in bindEvents read the
     * listener properties only when clicked, so it does not matter that those properties are
     * initialised further down, after this block.
     */
    init {
        isFullscreen = false
        isRecording = false
        isPausing = false
        audioSource = AudioSource.None
        isHovering = false
        isAndroidQOrAbove = DeviceUtil.isAndroidQOrAbove()

        binding.owner = this

        bindEvents()

        // Hides the internal audio icon below Android Q. setInternalAudioOff and
        // setInternalAudioOn also skip their work on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.internalAudioIcon.gone()
        }

        // The listener consumes every generic motion event, such as a mouse move. Only during an
        // unpaused fullscreen recording does it reveal the controls. Each move restarts the
        // three-second hide timer, so the icons stay visible while the pointer keeps moving.
        setOnGenericMotionListener { v, event ->
            if (isRecording && !isPausing && isFullscreen) {
               toggleFullscreenControlsOnHover(audioSource)
            }
            true
        }
    }

    private fun bindEvents() {
        binding.recButton.setOnClickListener(this)
        binding.pauseButton.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.truncateButton.setOnClickListener(this)
        // Hover listeners return false, so the hover event is not consumed and the button still
        // handles it normally.
        binding.truncateButton.setOnHoverListener { v, m ->
            TooltipUtils.showToolTip(1, 4, v, m, R.string.record_menu_truncate_tooltip, this)
            false
        }
        binding.ivSetting.setOnClickListener(this)

        // While recording or paused, the tooltip reflects the local draw toggle (turn off when
        // isEdittingDraw is true, turn on otherwise). When idle, the generic draw tooltip is
        // shown.
        binding.ivDraw.setOnHoverListener { v, m ->
            val iconTooltip =  if (isRecording) {
                msgDrawIdByRecorder()
            } else if (isPausing) {
                msgDrawIdByRecorder()
            } else {
                R.string.draw_record_tooltip
            }
            TooltipUtils.showToolTip(1, 3, v,
                m, iconTooltip, this)
            false
        }

        binding.ivDelete.setOnHoverListener { v, m ->
            TooltipUtils.showToolTip(1, 3, v, m, R.string.record_menu_delete_tooltip, this)
            false
        }
        binding.ivDraw.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        // The preview buttons call their listeners directly and do not go through onClick.
        binding.playPreviewButton.setOnClickListener { playPreviewListener() }
        binding.pausePreviewButton.setOnClickListener { pausePreviewListener() }
        binding.skipNextButton.setOnClickListener { skipNextListener() }
        binding.skipPreviousButton.setOnClickListener { skipPreviousListener() }

        binding.skipPreviousButton.setOnHoverListener { v, m ->
            TooltipUtils.showToolTip(1, 3, v, m, R.string.record_menu_skip_previous_tooltip, this)
            false
        }
        binding.skipNextButton.setOnHoverListener { v, m ->
            TooltipUtils.showToolTip(1, 3, v, m, R.string.record_menu_skip_next_tooltip, this)
            false
        }

        // Only user drags are forwarded, so progress set from code (setPreviewProgress,
        // onRecordingPaused) does not call back to the host.
        binding.previewSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    previewSeekChangedListener(progress)
                    // Strictly between the ends, truncate replaces the record button. For example,
                    // progress 50 shows truncate, while 0 or 100 shows record. This matches the
                    // rule in onPlayerStopped.
                    toggleRecButtonVisibility(1 <= progress && progress < 100)
                }
            }
            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
    }

    private fun msgDrawIdByRecorder(): Int {
        return if (isEdittingDraw) {
            R.string.draw_turn_off_draw_tooltip
        } else {
            R.string.draw_turn_on_draw_tooltip
        }
    }

    /**
     * TimeAnimator ticks once per frame, and totalTime is the number of milliseconds since start.
     * Once 3000 ms have passed, the fullscreen, mic and internal audio icons are hidden and the
     * animator stops itself through stopHoverTimer, which also clears isHovering.
     */
    private fun startHoverTimer() {
        stopHoverTimer()
        isHovering = true
        hoverTimer = TimeAnimator().apply {
            start()
            setTimeListener { _, totalTime, _ ->
                if (totalTime >= TimeUnit.SECONDS.toMillis(3)) {
                    toggleFullscreenIconVisibility(false)
                    toggleMicIconVisibility(false,false)
                    toggleInternalAudioIconVisibility(false,false)
                    stopHoverTimer()
                }
            }
        }
    }

    private fun stopHoverTimer() {
        hoverTimer?.cancel()
        hoverTimer = null
        isHovering = false
    }

    /**
     * The draw icon never appears for webcam recordings. The pause button is dimmed to 0.2 alpha
     * instead of hidden, so it stays in place and clickable.
     */
    private fun toggleFullscreenIconVisibility(isVisible: Boolean) {
        binding.tvTime.visibility = if (isVisible) VISIBLE else GONE
        binding.ivDraw.visibility = if (isVisible && recordingMethod != RecordingMethod.WebCam) VISIBLE else GONE
        binding.pauseButton.alpha = if (isVisible) 1f else 0.2f
    }

    /**
     * The parameter shadows the audioSource property. The mic icon is always shown, with its off
     * overlay when the source is neither Mic nor Both. For example, App shows the mic crossed out
     * and the speaker without an overlay. The hide timer is restarted last.
     */
    fun toggleFullscreenControlsOnHover(audioSource: AudioSource) {
        toggleFullscreenIconVisibility(true)
        toggleMicIconVisibility(true, audioSource == AudioSource.Mic || audioSource == AudioSource.Both)
        toggleInternalAudioIconVisibility(DeviceUtil.isAndroidQOrAbove(), audioSource == AudioSource.App || audioSource == AudioSource.Both)
        startHoverTimer()
    }

    /**
     * Exactly one of the truncate and record buttons is visible afterwards.
     */
    fun toggleRecButtonVisibility(canTruncate: Boolean) {
        binding.truncateButton.visibility = if (canTruncate) VISIBLE else GONE
        binding.recButton.visibility = if (canTruncate) GONE else VISIBLE
    }

    /**
     * The black icon plus the off overlay marks a muted mic. setMicOn removes the overlay and uses
     * gray when idle, black otherwise.
     */
    fun setMicOff() {
        binding.micIcon.setImageResource(R.drawable.ic_mic_black)
        binding.micOffIcon.show()
    }

    fun setMicOn(idle: Boolean) {
        val res = if (idle) R.drawable.ic_mic_gray else R.drawable.ic_mic_black
        binding.micIcon.setImageResource(res)
        binding.micOffIcon.gone()
    }

    /**
     * Does nothing below Android Q, where the internal audio icon is hidden in init.
     */
    fun setInternalAudioOff() {
        if (DeviceUtil.isAndroidQOrAbove()) {
            binding.internalAudioIcon.setImageResource(R.drawable.ic_speaker_black)
            binding.internalAudioOffIcon.show()
        }
    }

    fun setInternalAudioOn(idle: Boolean) {
        if (DeviceUtil.isAndroidQOrAbove()) {
            val res = if (idle) R.drawable.ic_speaker_gray else R.drawable.ic_speaker_black
            binding.internalAudioIcon.setImageResource(res)
            binding.internalAudioOffIcon.gone()
        }
    }

    /**
     * A pure function of its arguments; it reads no fields. A null recordingMethod yields GONE
     * even during recording. An unpaused, fullscreen, hovered recording yields VISIBLE. Otherwise
     * webcam gives GONE and any other method gives INVISIBLE, which keeps the icon's space in the
     * layout.
     */
    fun drawIconBackgroundVisibility(isRecording: Boolean, isPausing: Boolean,
                                     isFullscreen: Boolean, isHovering: Boolean,
                                     recordingMethod: RecordingMethod? = null): Int {
        if (recordingMethod == null) return GONE
        return when {
            isRecording && !isPausing && isFullscreen && isHovering -> {
                VISIBLE
            }
            recordingMethod == RecordingMethod.WebCam -> GONE
            else -> INVISIBLE
        }
    }

    /**
     * Defaults are no-ops, so clicks before the host assigns a listener do nothing.
     */
    var startRecordingListener: startRecordingListener = {} //rec-button
    var pauseRecordingListener: pauseRecordingListener = {}
    var cancelListener: cancelListener = {}
    var truncateListener: truncateListener = {}
    var drawListener: drawListener = {}
    var toggleSettingsListener: toggleSettingsListener = {}
    var stopRecordingListener: stopRecordingListener = {} //done
    var deleteRecordingListener: deleteRecordingListener = {}
    var playPreviewListener: playPreviewListener = {}
    var pausePreviewListener: pausePreviewListenerListener = {}
    var skipNextListener: skipNextListener = {}
    var skipPreviousListener: skipPreviousListener = {}
    var previewSeekChangedListener: previewSeekChangedListener = {}

    /**
     * Dispatches on the clicked view's id. A null view or an unlisted id is ignored. For ivDraw,
     * the local toggle is flipped before drawListener runs, so the next tooltip already reflects
     * the new state.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.recButton -> startRecordingListener()
            R.id.pauseButton -> pauseRecordingListener()
            R.id.ivDelete -> deleteRecordingListener()
            R.id.doneButton -> stopRecordingListener()
            R.id.ivSetting -> toggleSettingsListener()
            R.id.ivDraw -> {
                isEdittingDraw = !isEdittingDraw
                drawListener()
            }
            R.id.cancelButton -> cancelListener()
            R.id.truncateButton -> truncateListener()
        }
    }

    /**
     * While the preview plays, the record and truncate buttons are disabled so a recording cannot
     * start mid-playback.
     */
    fun onPlayerStarted() {
        binding.playPreviewButton.gone()
        binding.pausePreviewButton.show()
        disableRecording()
    }

    /**
     * Re-enables recording. Stopped at either end of the preview, record is offered; anywhere in
     * between, truncate is offered instead.
     */
    fun onPlayerStopped(isAtTheStart: Boolean, isAtTheEnd: Boolean) {
        binding.pausePreviewButton.gone()
        binding.playPreviewButton.show()
        enableRecording()
        binding.truncateButton.visibility = if (isAtTheStart || isAtTheEnd) GONE else VISIBLE
        binding.recButton.visibility = if (isAtTheStart || isAtTheEnd) VISIBLE else GONE
    }

    /**
     * Converts the position to a percentage, truncated. For example, 30000 of 120000 ms gives 25.
     * The time label is capped at the duration, and a negative position leaves the label
     * unchanged.
     */
    fun setPreviewProgress(positionMs: Long, durationMs: Long) {
        val progress = (positionMs/durationMs.toFloat())*100
        binding.previewSeekBar.progress = progress.toInt()
        if (positionMs >= 0) {
            binding.previewPlayingTime.text =
                DurationFormatUtils.formatDuration(positionMs.coerceAtMost(durationMs), "HH:mm:ss")
        }
    }

    /**
     * Cancels any pending hover hide first, so the timer cannot later hide icons in the paused
     * layout. It then shows the resume, done, delete, draw and move controls, restyles and hides
     * the timer, and resets the preview to its start.
     */
    fun onRecordingPaused() {
        stopHoverTimer()
        binding.pauseButton.gone()
        binding.truncateButton.gone()
        binding.recButton.show()
        binding.doneButton.show()
        binding.ivDelete.show()
        binding.ivDraw.show()
        binding.viewLine1.show()
        binding.moveWrapper.show()
        binding.viewLine2.show()
        binding.cancelButton.gone()
        binding.ivSetting.gone()

        with (binding.tvTime) {
            setBackgroundResource(R.drawable.bg_timeline_chromeos)
            setTextColor(ContextCompat.getColor(context, R.color.black))
            gone()
        }
        binding.linearTime.gone()

        binding.previewControls.show()
        binding.playPreviewButton.show()
        binding.pausePreviewButton.gone()
        binding.previewSeekBar.progress = 0
        binding.previewPlayingTime.text = "00:00:00"
        binding.tvTime.text = "00:00:00"
    }

    /**
     * Keeps only the pause button. The timer is restyled as white text on a transparent
     * background. The draw, mic and internal audio icons start hidden and appear only when the
     * pointer moves, through the generic motion listener.
     */
    fun onRecordingResumedInFullscreen() {
        binding.pauseButton.show()
        binding.recButton.gone()
        binding.cancelButton.gone()
        binding.doneButton.gone()
        binding.truncateButton.gone()
        binding.ivDelete.gone()
        binding.ivSetting.gone()
        binding.moveWrapper.gone()
        binding.viewLine1.gone()
        binding.viewLine2.gone()

        with (binding.tvTime) {
            setBackgroundResource(R.drawable.bg_true_transparent)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            show()
        }
        with (binding.linearTime) {
            background = null
            show()
        }

        binding.previewControls.gone()

        toggleFullscreenIconVisibility(false)

        toggleMicIconVisibility(false, false)

        toggleInternalAudioIconVisibility(false, false)
    }

    /**
     * The off overlay is shown only when the icon itself is visible and the source is not enabled.
     */
    private fun toggleMicIconVisibility(isVisible: Boolean, isEnable: Boolean) {
        binding.micIcon.visibility = if (isVisible) VISIBLE else GONE
        binding.micOffIcon.visibility = if (isVisible && !isEnable) VISIBLE else GONE
    }

    /**
     * Same rule as the mic: the overlay appears only when the icon is visible and internal audio
     * is not enabled.
     */
    private fun toggleInternalAudioIconVisibility(isVisible: Boolean, isEnable: Boolean) {
        binding.internalAudioIcon.visibility = if (isVisible) VISIBLE else GONE
        binding.internalAudioOffIcon.visibility = if (isVisible && !isEnable) VISIBLE else GONE
    }

    /**
     * Clears any earlier tint first, so the gray filter from a previous active state does not
     * persist. Active during an unpaused fullscreen recording gives a gray, tinted icon; active
     * otherwise gives the normal icon. Inactive gives black in fullscreen recording and gray
     * elsewhere.
     */
    fun toggleDrawIcon(isActive: Boolean) {
        binding.ivDraw.clearColorFilter()
        val resId = if (isActive) {
            if (isRecording && !isPausing && isFullscreen) {
                binding.ivDraw.setColorFilter(ContextCompat.getColor(context, R.color.lightGray))
                R.drawable.ic_chromeos_draw_gray
            } else {
                R.drawable.ic_chromeos_draw
            }
        } else if (isRecording && !isPausing && isFullscreen) {
            R.drawable.ic_chromeos_draw_black
        } else {
            R.drawable.ic_chromeos_draw_gray
        }
        binding.ivDraw.setImageResource(resId)
    }

    /**
     * Chooses the fullscreen or windowed resumed layout.
     */
    fun showRecordingResumedMenu(isFullscreen: Boolean) {
        if (isFullscreen) {
            onRecordingResumedInFullscreen()
        } else {
            onRecordingResumed()
        }
    }

    /**
     * In windowed mode, the timer, draw icon and full-opacity pause button stay visible
     * permanently, and no hide timer is started.
     */
    fun onRecordingResumed() {
        with(binding) {
            recButton.gone()
            pauseButton.show()
            doneButton.gone()
            cancelButton.gone()
            ivDelete.gone()
            ivSetting.gone()
            truncateButton.gone()
            viewLine1.gone()
            viewLine2.gone()
            pauseButton.setBackgroundResource(R.drawable.bg_pause)
            tvTime.show()
            linearTime.show()
            linearTime.setBackgroundResource(R.drawable.bg_timeline_chromeos)
            previewControls.gone()
        }
        toggleFullscreenIconVisibility(true)
    }

    /**
     * ivDraw and invisibleMenuView swap visibility, so exactly one of them is shown after either
     * call.
     */
    fun showEditButton() {
        binding.ivDraw.show()
        binding.invisibleMenuView.gone()
    }

    fun hideEditButton() {
       binding.ivDraw.gone()
       binding.invisibleMenuView.show()
    }

    /**
     * Returns the menu to its idle layout, with settings, cancel and record visible and all
     * post-recording controls hidden.
     */
    fun startOver() {
        with(binding) {
            linearTime.gone()
            ivDelete.gone()
            doneButton.gone()
            viewLine1.gone()
            previewControls.gone()
            truncateButton.gone()
            ivSetting.show()
            cancelButton.show()
            viewLine2.show()
            recButton.show()
        }
    }

    /**
     * Chooses the fullscreen or windowed time format. Both render into tvTime.
     */
    fun setTime(timeMs: Long, maxTimeSeconds: Long, pairHoursMinutes: Pair<Int, Int>,
                isFullscreen: Boolean) {
        if (isFullscreen) {
            setRecordingTimeInFullscreen(timeMs, maxTimeSeconds, pairHoursMinutes)
        } else {
            setRecordingTime(timeMs, maxTimeSeconds, pairHoursMinutes)
        }
    }

    /**
     * Both buttons get the disabled drawable and stop being clickable and focusable.
     * enableRecording restores their own distinct drawables.
     */
    fun disableRecording() {
        with(binding.recButton) {
            setDrawable(R.drawable.ic_rec_button_disabled)
            isClickable = false
            isFocusable = false
        }
        with(binding.truncateButton) {
            setDrawable(R.drawable.ic_rec_button_disabled)
            isClickable = false
            isFocusable = false
        }
    }

    fun enableRecording() {
        with(binding.recButton) {
            setDrawable(R.drawable.ic_play_record)
            isClickable = true
            isFocusable = true
        }
        with(binding.truncateButton) {
            setDrawable(R.drawable.ic_truncate)
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * maxTime is only tested for zero. The limit text comes from selectedTime as (hours, minutes),
     * with seconds always 00. For example, 65000 ms with (1, 30) gives "00:01:05 / 01:30:00". A
     * maxTime of 0 shows only the elapsed time.
     */
    private fun setRecordingTime(currentTime: Long, maxTime: Long, selectedTime: Pair<Int, Int>) {
        if (maxTime != 0L) {
            val hour = selectedTime.first.toString().padStart(2, '0')
            val minutes = selectedTime.second.toString().padStart(2, '0')
            val seconds = 0.toString().padStart(2, '0')
            binding.tvTime.text = String.format(
                Locale.getDefault(), "%s / %s",
                DurationFormatUtils.formatDuration(currentTime, "HH:mm:ss"),
                "$hour:$minutes:$seconds"
            )
        } else {
            binding.tvTime.text = DurationFormatUtils.formatDuration(currentTime, "HH:mm:ss")
        }
    }

    private fun setRecordingTimeInFullscreen(currentTime: Long, maxTime: Long, selectedTime: Pair<Int, Int>) {

        // The fullscreen format drops one leading zero from the minutes, e.g. 65000 ms gives
        // "1:05". The limit shows minutes:00, with any hours in the selected time counted into
        // the minutes.
        var durationText =  DurationFormatUtils.formatDuration(currentTime, "mm:ss")
        // Only one zero is removed, so 5000 ms becomes "0:05". Without an hour token,
        // DurationFormatUtils folds hours into the minutes, so 65 minutes shows as "65:00".
        if (durationText.startsWith("0",true)) {
            durationText = durationText.removePrefix("0")
        }

        if (maxTime != 0L) {
            // For example, (1, 30) gives 90 minutes, shown as "90:00".
            val minutes = (selectedTime.first * 60 + selectedTime.second).toString().padStart(2, '0')
            val seconds = 0.toString().padStart(2, '0')
            binding.tvTime.text = String.format(
                Locale.getDefault(), "%s / %s",
                durationText,
                "$minutes:$seconds"
            )
        } else {
            binding.tvTime.text = durationText
        }
    }

    fun onRecordingStopped() {
        // Do nothing
    }
}
