/*
 * Shows a colour-choosing dialog built from ColorPickerView, a brightness slider and a hex text
 * field, and reports the current ColorEnvelope through colorEnvelopeListener when the close icon
 * is tapped. When the picker changes, it updates a preview swatch and recolours both selector
 * rings for contrast; it also writes the hex text, but only for changes the user made by dragging.
 * Typing six or eight hex characters goes the other way and sets the picker's colour. An
 * isModifyColor flag, cleared 1.5 seconds later, stops the field and the picker from retriggering
 * each other.
 */
package com.lorromex.app.editing.overlay

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.DialogColorPickerBinding
import com.lorromex.app.extension.getDisplayMetrics
import com.lorromex.app.ui.base.BaseDialogFragment
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorPickerDialogFragment : BaseDialogFragment() {

    private var _binding: DialogColorPickerBinding? = null
    private val binding get() = _binding!!

    /**
     * The view reads this in onViewCreated, so it has to be set before the view is created for the
     * colour to be restored.
     */
    var previouslySelectedColor: ColorEnvelope? = null

    var colorEnvelopeListener: (ColorEnvelope) -> Unit = { }

    /**
     * While true, text edits are not parsed; it is set when the field pushes a colour and cleared
     * by a delayed post.
     */
    private var isModifyColor = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The dialog has no title bar, and touching outside it does not dismiss it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogColorPickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = requireContext().getDisplayMetrics()
        // The dialog takes 80% of the screen width; on a 1080 px wide display that is 864 px.
        val width = (displayMetrics.widthPixels * 0.80).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setColorSelectedImage(binding.cpvSelectColor.color)

        binding.ivClose.setOnClickListener {
            colorEnvelopeListener(binding.cpvSelectColor.colorEnvelope)
            dismiss()
        }

        // Programmatic colour changes, such as setInitialColor from the text field, arrive with
        // fromUser false and leave the text alone, which avoids a loop between the field and the
        // picker.
        binding.cpvSelectColor.setColorListener(ColorEnvelopeListener { envelope, fromUser ->
            if (envelope != null) {
                val color = envelope.color
                setColorSelectedImage(color)
                updateSelectorColors(color)
                // The hex code is shown without its first two characters.
                if (fromUser) binding.tvColorHexSelected.setText(envelope.hexCode.substring(2))
            }
        })

        // The slider is attached before the first selector update so that updateSelectorColors can
        // set its drawable.
        binding.cpvSelectColor.attachBrightnessSlider(binding.brightnessSlide)
        updateSelectorColors(binding.cpvSelectColor.color)

        binding.tvColorHexSelected.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Only lengths 6 and 8 are tried, matching the #RRGGBB and #AARRGGBB forms that
                // Color.parseColor accepts.
                if ((text?.length == 6 || text?.length == 8) && !isModifyColor) {
                    isModifyColor = true
                    val color = try {
                        // Text such as "GGGGGG" makes parseColor throw; the user then sees a toast
                        // and the picker falls back to opaque white.
                        Color.parseColor("#$text")
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.valid_input_hex_color),
                            Toast.LENGTH_SHORT
                        ).show()
                        Color.parseColor("#FFFFFFFF")
                    }
                    binding.cpvSelectColor.setInitialColor(color)
                    // If the thread has no Looper, the flag is never cleared and later typed
                    // colours are ignored.
                    Looper.myLooper()?.let { looper ->
                        Handler(looper)
                            .postDelayed({ isModifyColor = false }, 1500)
                    }
                }
            }
        })

        // Restore previously selected color if available
        previouslySelectedColor?.let { envelope ->
            binding.cpvSelectColor.setInitialColor(envelope.color)
            // This runs after the watcher is attached, so setting the text also triggers the parse
            // path above and starts the 1.5-second guard.
            binding.tvColorHexSelected.setText(envelope.hexCode.substring(2))
        }
    }

    private fun setColorSelectedImage(color: Int) {
        val circularDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_white)
        // The SRC mode paints the drawable entirely in the chosen colour.
        circularDrawable?.setColorFilter(color, PorterDuff.Mode.SRC)
        binding.rivColorSelected.background = circularDrawable
    }

    /**
     * Thiết lập màu cho selector drawable dựa trên màu được chọn.
     */
    private fun updateSelectorColors(selectedColor: Int) {
        // Tính toán kích thước pixel từ dp
        val density = resources.displayMetrics.density
        // At a density of 3.0, the ring is 93 px across and its stroke is 21 px.
        val selectorSizePx = (31 * density).toInt()
        val strokeWidthPx = (7 * density).toInt()

        // Tạo phiên bản màu có độ sáng tối đa để xác định màu tương phản
        val hsv = FloatArray(3)
        Color.colorToHSV(selectedColor, hsv)
        hsv[2] = 1f // Đặt giá trị cao nhất (độ sáng tối đa)
        // The hue ring's contrast is judged at full brightness: dark red (128,0,0) becomes
        // (255,0,0), whose luminance of 0.299 selects the second ring colour.
        val fullColor = Color.HSVToColor(hsv)

        val hueColorLuminance = calculateLuminance(fullColor)
        val hueSelectorColor = if (hueColorLuminance > 0.5) 0xCC333333.toInt() else 0xFFFFFFFF.toInt()
        binding.cpvSelectColor.setSelectorDrawable(buildSelectorDrawable(hueSelectorColor, selectorSizePx, strokeWidthPx))

        // Tính độ sáng của màu hiện tại và xác định màu selector cho slider
        val selectedLuminance = calculateLuminance(selectedColor)
        // The slider ring is judged on the colour as it actually is, so a dark shade gets the
        // lighter ring even when its hue is bright.
        val brightnessSelectorColor = if (selectedLuminance > 0.5) 0xCC333333.toInt() else 0xCCFFFFFF.toInt()
        binding.brightnessSlide.setSelectorDrawable(buildSelectorDrawable(brightnessSelectorColor, selectorSizePx, strokeWidthPx))
    }

    private fun calculateLuminance(color: Int): Double {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Độ chói theo trọng số 0.299 / 0.587 / 0.114
        return (0.299 * r + 0.587 * g + 0.114 * b) / 255.0
    }

    /**
     * Tạo một GradientDrawable hình tròn làm viền selector
     */
    private fun buildSelectorDrawable(outerColor: Int, sizePx: Int, strokePx: Int): GradientDrawable {
        // The oval has a transparent fill, so only the stroke shows as a ring around the picked
        // point.
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            setStroke(strokePx, outerColor)
            setSize(sizePx, sizePx)
        }
    }
}
