/*
 * Holds every setting of one overlay (text, emoji, image, blur, position, timing, filter, effect,
 * adjustments and fades) in a single mutable record.
 */
package com.lorromex.app.editing.overlay

import android.util.Size
import com.lorromex.app.editing.IGetGlFilter
import com.lorromex.app.editing.adjustments.VideoAdjustments
import com.lorromex.app.editing.effects.Effect

/**
 * Every field has a default, so a bare instance has no content, with filter FILTER_0, effect NONE
 * and both fades off; equals, hashCode and copy cover all fields.
 */
data class MultiOverlay(
    var tagId:String? = null,
    var textModel: TextModel? = null,
    var emoji: Emoji? = null,
    var emojiFile: String? = null,
    var emojiColor: FontColorItem? = null,
    var radiusBlur: Float? = null,
    var positionFrame: PositionFrame? = null,
    var time: Pair<Long, Long>? = null,
    var state: OverlayState? = null,
    var pathImage:String? = null,
    var size: Size? = null,
    var filterCategory: FilterCategory? = FilterCategory.FILTER_0,
    var effect: Effect? = Effect.NONE,
    var adjustments: VideoAdjustments? = null,
    var glFilter: IGetGlFilter? = null,
    var fadeIn: Boolean = false,
    var fadeOut: Boolean = false,
    var blur:Blur?=null,
    var textSize:Float?=null,
    var stockName:String?=null,
    var emojiColorFlex: FontColorItemCustom? = null,
)
