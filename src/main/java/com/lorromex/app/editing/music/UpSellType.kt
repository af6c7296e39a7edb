/*
 * Maps each upsell entry point to the PlanType it needs; most need Deluxe.
 */
package com.lorromex.app.editing.music

enum class UpSellType(val planType: PlanType) {
    Music(PlanType.Deluxe),
    Blur(PlanType.Deluxe),
    Sticker(PlanType.Deluxe),
    Effect(PlanType.Deluxe),
    Filter(PlanType.Deluxe),
    Free(PlanType.Deluxe),
    Home(PlanType.Deluxe),
    Stock(PlanType.Premier),
    Settings(PlanType.Any),
    Any(PlanType.Any);

    companion object {
        /**
         * Matches by ordinal; throws NoSuchElementException outside 0..9.
         */
        fun fromInt(value: Int) = values().first { it.ordinal == value }
    }
}
