/*
 * Keeps an EditText's text at the largest pixel size that fits its padded box. Every change of
 * text, box size, maximum, minimum or cache switch ends in adjustTextSize. That method measures
 * the box, then either reads a size cached by text length or binary-searches between the bounds
 * using fits. fits lays the text out with a copy of the view's paint. The result is applied
 * through super.setTextSize in pixels, so it never overwrites the stored maximum.
 */
package com.lorromex.app.ui.viewcustom

import android.content.Context
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText whose text size shrinks to fit its box: the size set with setTextSize is the
 * largest it may take, setMinTextSize the smallest, and each change of text or size searches for
 * the largest size in between at which the text fits.
 */
class AutoFitEditTextCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Fields are read by overrides the TextView constructor may call, before they are set.
    private var initialized = false
    /**
     * Upper bound in pixels. It starts as the XML text size and is replaced by each later
     * setTextSize call.
     */
    private var maxTextSize = 0f
    /**
     * Lower bound in pixels, 12sp by default.
     */
    private var minTextSize = 0f
    private var enableSizeCache = true
    /**
     * Maps text length to the size found for it. It is cleared whenever the bounds or the box
     * change.
     */
    private var textCachedSizes: SparseIntArray? = null
    private var testPaint: TextPaint? = null

    init {
        maxTextSize = textSize
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textCachedSizes = SparseIntArray()
        testPaint = TextPaint(paint)
        initialized = true
    }

    override fun setTextSize(unit: Int, size: Float) {
        // During super construction the fields are still unset, so the size is applied plainly and
        // no search runs.
        if (!initialized) {
            super.setTextSize(unit, size)
            return
        }
        maxTextSize = TypedValue.applyDimension(unit, size, resources.displayMetrics)
        textCachedSizes?.clear()
        adjustTextSize()
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        textCachedSizes?.clear()
        adjustTextSize()
    }

    fun setEnableSizeCache(enable: Boolean) {
        enableSizeCache = enable
        textCachedSizes?.clear()
        adjustTextSize()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        adjustTextSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textCachedSizes?.clear()
        // The cache is dropped on every call, but a new search runs only if a dimension actually
        // differs.
        if (w != oldw || h != oldh) adjustTextSize()
    }

    private fun adjustTextSize() {
        if (!initialized) return
        val availableWidth = width - compoundPaddingLeft - compoundPaddingRight
        val availableHeight = height - compoundPaddingTop - compoundPaddingBottom
        // Before layout the box is zero or negative, so the maximum is shown until a real size
        // arrives.
        if (availableWidth <= 0 || availableHeight <= 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            return
        }
        val available = RectF(0f, 0f, availableWidth.toFloat(), availableHeight.toFloat())
        // The bounds become ints with low at least 1 and high never below low. For example, a min
        // of 30 with a max of 20 gives [30, 30].
        val low = minTextSize.toInt().coerceAtLeast(1)
        val high = maxTextSize.toInt().coerceAtLeast(low)
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, efficientTextSizeSearch(low, high, available).toFloat())
    }

    private fun efficientTextSizeSearch(low: Int, high: Int, available: RectF): Int {
        if (!enableSizeCache) return binarySearch(low, high, available)
        val key = text?.length ?: 0
        val cached = textCachedSizes!!.get(key)
        // SparseIntArray returns 0 for a missing key, and sizes are always at least 1, so 0 means
        // not cached.
        if (cached != 0) return cached
        return binarySearch(low, high, available).also { textCachedSizes!!.put(key, it) }
    }

    /**
     * The largest size in [low, high] at which the text fits, or low when none does.
     */
    private fun binarySearch(low: Int, high: Int, available: RectF): Int {
        var lo = low
        var hi = high
        var best = low
        while (lo <= hi) {
            // The unsigned shift halves the sum without going negative on overflow. For example,
            // [12, 40] with text that fits up to 20 tries 26, 18, 22, 20 and 21, then returns 20.
            val mid = (lo + hi) ushr 1
            if (fits(mid, available)) {
                best = mid
                lo = mid + 1
            } else {
                hi = mid - 1
            }
        }
        return best
    }

    private fun fits(size: Int, available: RectF): Boolean {
        val paint = testPaint!!
        paint.set(getPaint())
        paint.textSize = size.toFloat()
        // An empty field is measured by its hint, so the hint also fits.
        val content = text?.toString().orEmpty().ifEmpty { hint?.toString().orEmpty() }
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, available.width().toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(true)
            .build()
        // Height is tested first because it is a single comparison; the per-line width checks
        // follow.
        if (layout.height > available.height()) return false
        for (line in 0 until layout.lineCount) {
            if (layout.getLineWidth(line) > available.width()) return false
        }
        // A word broken over two lines does not fit either.
        for (line in 0 until layout.lineCount - 1) {
            val end = layout.getLineEnd(line)
            if (end in 1 until content.length && !content[end - 1].isWhitespace() && !content[end].isWhitespace()) return false
        }
        return true
    }
}
