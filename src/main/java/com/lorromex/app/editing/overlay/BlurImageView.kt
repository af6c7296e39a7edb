/*
 * An AppCompatImageView with no added behaviour; @JvmOverloads supplies the three view
 * constructors that layout inflation needs.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BlurImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): AppCompatImageView(context, attributeSet, defStyle) {
}
