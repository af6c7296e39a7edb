/*
 * Catalogues overlay items as enum constants, each pairing a drawable resource with an
 * OverlayLibraryItem category and an optional FontColorItem. Because the table is an enum,
 * values() returns the 115 entries in declaration order, grouped here in runs by category: 30
 * SMILE, 9 HAND, 10 BUBBLE, 28 SHAPE, 13 FRAME, 16 NATURE and 9 STICKER. Filtering values() by
 * category therefore yields each group in the order written below. The constant names are
 * identifiers only: their numbers follow neither the drawable numbering nor the list order.
 */
package com.lorromex.app.editing.overlay

import com.lorromex.app.R
import com.lorromex.app.editing.overlay.FontColorItem.COLOR_03
import com.lorromex.app.editing.overlay.FontColorItem.COLOR_05
import com.lorromex.app.editing.overlay.FontColorItem.COLOR_08
import com.lorromex.app.editing.overlay.FontColorItem.COLOR_10
import com.lorromex.app.editing.overlay.OverlayLibraryItem.BUBBLE
import com.lorromex.app.editing.overlay.OverlayLibraryItem.FRAME
import com.lorromex.app.editing.overlay.OverlayLibraryItem.HAND
import com.lorromex.app.editing.overlay.OverlayLibraryItem.NATURE
import com.lorromex.app.editing.overlay.OverlayLibraryItem.SHAPE
import com.lorromex.app.editing.overlay.OverlayLibraryItem.SMILE
import com.lorromex.app.editing.overlay.OverlayLibraryItem.STICKER

/**
 * icon holds an R.drawable id, so it has meaning only with this app's resources. category decides
 * which run an entry belongs to, and fontColorItem is null for the STICKER entries and non-null
 * for all others. Moving a constant changes its ordinal and its place in values(), and renaming
 * one changes the string valueOf accepts, so both matter to any code that stores or compares them.
 */
enum class Emoji(
    val icon: Int,
    val category: OverlayLibraryItem,
    val fontColorItem: FontColorItem?
) {
    /**
     * Every SMILE entry carries COLOR_03. Within each category the table uses one colour
     * throughout, though nothing in the enum forces a new entry to follow that pattern.
     */
    EMOJI1(R.drawable.ic_emoji1, SMILE, COLOR_03),
    EMOJI2(R.drawable.ic_emoji2, SMILE, COLOR_03),
    EMOJI3(R.drawable.ic_emoji3, SMILE, COLOR_03),
    EMOJI4(R.drawable.ic_emoji4, SMILE, COLOR_03),
    EMOJI5(R.drawable.ic_emoji5, SMILE, COLOR_03),
    EMOJI6(R.drawable.ic_emoji6, SMILE, COLOR_03),
    EMOJI7(R.drawable.ic_emoji7, SMILE, COLOR_03),
    /**
     * The name EMOJI421 does not match its drawable ic_emoji26, so an entry's drawable can be
     * found only through icon, not from the constant's name.
     */
    EMOJI421(R.drawable.ic_emoji26, SMILE, COLOR_03),
    EMOJI9(R.drawable.ic_emoji9, SMILE, COLOR_03),
    EMOJI111(R.drawable.ic_emoji10, SMILE, COLOR_03),
    EMOJI222(R.drawable.ic_emoji11, SMILE, COLOR_03),
    EMOJI333(R.drawable.ic_emoji12, SMILE, COLOR_03),
    EMOJI444(R.drawable.ic_emoji13, SMILE, COLOR_03),
    EMOJI555(R.drawable.ic_emoji14, SMILE, COLOR_03),
    /**
     * EMOJI8 sits after EMOJI555 rather than after EMOJI7, so it comes fifteenth among the smiles
     * in values(), not eighth.
     */
    EMOJI8(R.drawable.ic_emoji8, SMILE, COLOR_03),
    EMOJI63(R.drawable.ic_emoji16, SMILE, COLOR_03),
    EMOJI64(R.drawable.ic_emoji17, SMILE, COLOR_03),
    EMOJI65(R.drawable.ic_emoji18, SMILE, COLOR_03),
    EMOJI66(R.drawable.ic_emoji19, SMILE, COLOR_03),
    EMOJI70(R.drawable.ic_emoji20, SMILE, COLOR_03),
    EMOJI76(R.drawable.ic_emoji31, SMILE, COLOR_03),
    EMOJI77(R.drawable.ic_emoji27, SMILE, COLOR_03),
    EMOJI72(R.drawable.ic_emoji22, SMILE, COLOR_03),
    EMOJI78(R.drawable.ic_emoji28, SMILE, COLOR_03),
    EMOJI79(R.drawable.ic_emoji29, SMILE, COLOR_03),
    /**
     * ic_emoji21 is also the icon of EMOJI114 under NATURE, so icon is not unique across the enum
     * and gives an ambiguous result as a reverse lookup key.
     */
    EMOJI71(R.drawable.ic_emoji21, SMILE, COLOR_03),
    EMOJI73(R.drawable.ic_emoji23, SMILE, COLOR_03),
    EMOJI74(R.drawable.ic_emoji24, SMILE, COLOR_03),
    EMOJI75(R.drawable.ic_emoji25, SMILE, COLOR_03),
    EMOJI80(R.drawable.ic_emoji30, SMILE, COLOR_03),
    /**
     * The HAND run uses COLOR_08, the same FontColorItem as the FRAME run further down, so a
     * colour value alone does not identify a category.
     */
    EMOJI144(R.drawable.ic_hotspot_1, HAND, COLOR_08),
    EMOJI12(R.drawable.ic_finger_hold, HAND, COLOR_08),
    EMOJI14(R.drawable.ic_finger_tap, HAND, COLOR_08),
    EMOJI133(R.drawable.ic_finger_swipe_left, HAND, COLOR_08),
    EMOJI13(R.drawable.ic_finger_swipe_right, HAND, COLOR_08),
    EMOJI10(R.drawable.ic_finger_hand_copy, HAND, COLOR_08),
    EMOJI81(R.drawable.ic_finger_hand_copy_down, HAND, COLOR_08),
    EMOJI82(R.drawable.ic_touch_id, HAND, COLOR_08),
    EMOJI83(R.drawable.ic_voice, HAND, COLOR_08),
    /**
     * BUBBLE entries, like the NATURE ones, default to COLOR_05.
     */
    EMOJI19(R.drawable.ic_thought_bubble, BUBBLE, COLOR_05),
    EMOJI199(R.drawable.ic_chat_1, BUBBLE, COLOR_05),
    EMOJI1991(R.drawable.ic_chat_2, BUBBLE, COLOR_05),
    EMOJI18(R.drawable.ic_msg, BUBBLE, COLOR_05),
    EMOJI17(R.drawable.ic_bubbles_double, BUBBLE, COLOR_05),
    EMOJI166(R.drawable.ic_chat, BUBBLE, COLOR_05),
    EMOJI1992(R.drawable.ic_chat_3, BUBBLE, COLOR_05),
    EMOJI84(R.drawable.ic_combined_shape_copy, BUBBLE, COLOR_05),
    EMOJI16(R.drawable.ic_comic, BUBBLE, COLOR_05),
    EMOJI85(R.drawable.ic_exclamatory, BUBBLE, COLOR_05),
    /**
     * SHAPE is the second largest group: 28 entries from EMOJI21 to EMOJI98, all with COLOR_10.
     */
    EMOJI21(R.drawable.ic_rectangle, SHAPE, COLOR_10),
    EMOJI22(R.drawable.ic_rectangle_copy_12, SHAPE, COLOR_10),
    EMOJI30(R.drawable.ic_triangle_1, SHAPE, COLOR_10),
    EMOJI31(R.drawable.ic_oval, SHAPE, COLOR_10),
    EMOJI35(R.drawable.ic_rectangle_rotate, SHAPE, COLOR_10),
    EMOJI26(R.drawable.ic_polygon_copy, SHAPE, COLOR_10),
    EMOJI33(R.drawable.ic_combined_shape, SHAPE, COLOR_10),
    EMOJI32(R.drawable.ic_recent_music2, SHAPE, COLOR_10),
    EMOJI34(R.drawable.ic_combined_shape_2, SHAPE, COLOR_10),
    EMOJI25(R.drawable.ic_polygon, SHAPE, COLOR_10),
    EMOJI23(R.drawable.ic_rectangle_copy_13, SHAPE, COLOR_10),
    EMOJI356(R.drawable.ic_rectangle_188, SHAPE, COLOR_10),
    EMOJI27(R.drawable.ic_path_5, SHAPE, COLOR_10),
    EMOJI28(R.drawable.ic_star, SHAPE, COLOR_10),
    EMOJI29(R.drawable.ic_star_copy, SHAPE, COLOR_10),
    EMOJI86(R.drawable.ic_emoji_arrow, SHAPE, COLOR_10),
    EMOJI87(R.drawable.ic_emoji_noun_arrow, SHAPE, COLOR_10),
    EMOJI88(R.drawable.ic_emoji_block_arrow, SHAPE, COLOR_10),
    EMOJI89(R.drawable.ic_emoji_double_arrow, SHAPE, COLOR_10),
    EMOJI90(R.drawable.ic_emoji_arrows, SHAPE, COLOR_10),
    EMOJI91(R.drawable.ic_emoji_chevron, SHAPE, COLOR_10),
    EMOJI92(R.drawable.ic_emoji_plus, SHAPE, COLOR_10),
    EMOJI93(R.drawable.ic_emoji_combined_shape, SHAPE, COLOR_10),
    EMOJI94(R.drawable.ic_emoji_multiply, SHAPE, COLOR_10),
    EMOJI95(R.drawable.ic_emoji_division, SHAPE, COLOR_10),
    EMOJI96(R.drawable.ic_emoji_does_not_equal, SHAPE, COLOR_10),
    EMOJI97(R.drawable.ic_emoji_equal, SHAPE, COLOR_10),
    EMOJI98(R.drawable.ic_emoji_flow_arrow, SHAPE, COLOR_10),
    /**
     * FRAME's 13 entries run to EMOJI103 and all use COLOR_08.
     */
    EMOJI45(R.drawable.ic_rectangle_copy_22, FRAME, COLOR_08),
    EMOJI50(R.drawable.ic_group_4, FRAME, COLOR_08),
    EMOJI36(R.drawable.ic_rectangle_copy_11, FRAME, COLOR_08),
    EMOJI46(R.drawable.ic_group_3, FRAME, COLOR_08),
    EMOJI38(R.drawable.ic_rectangle_copy_15, FRAME, COLOR_08),
    EMOJI47(R.drawable.ic_group_3_copy, FRAME, COLOR_08),
    EMOJI39(R.drawable.ic_rectangle_copy_16, FRAME, COLOR_08),
    EMOJI40(R.drawable.ic_rectangle_copy_17, FRAME, COLOR_08),
    EMOJI99(R.drawable.ic_emoji_ornate_frame, FRAME, COLOR_08),
    EMOJI100(R.drawable.ic_emoji_frame, FRAME, COLOR_08),
    EMOJI101(R.drawable.ic_emoji_plus_corner, FRAME, COLOR_08),
    EMOJI102(R.drawable.ic_emoji_heart_frame, FRAME, COLOR_08),
    EMOJI103(R.drawable.ic_emoji_heart_corner, FRAME, COLOR_08),
    EMOJI104(R.drawable.ic_emoji_wind, NATURE, COLOR_05),
    EMOJI105(R.drawable.ic_emoji_water, NATURE, COLOR_05),
    EMOJI106(R.drawable.ic_emoji_mountain, NATURE, COLOR_05),
    EMOJI107(R.drawable.ic_emoji_fire, NATURE, COLOR_05),
    EMOJI108(R.drawable.ic_emoji_clouds, NATURE, COLOR_05),
    EMOJI109(R.drawable.ic_emoji_moon, NATURE, COLOR_05),
    EMOJI110(R.drawable.ic_emoji_cloud_thunder, NATURE, COLOR_05),
    EMOJI112(R.drawable.ic_emoji_sunset, NATURE, COLOR_05),
    EMOJI113(R.drawable.ic_emoji_sun, NATURE, COLOR_05),
    EMOJI114(R.drawable.ic_emoji21, NATURE, COLOR_05),
    EMOJI115(R.drawable.ic_emoji_christmas_snowflake, NATURE, COLOR_05),
    EMOJI116(R.drawable.ic_emoji_snowflake, NATURE, COLOR_05),
    EMOJI117(R.drawable.ic_emoji_tree, NATURE, COLOR_05),
    EMOJI118(R.drawable.ic_emoji_noun_tree, NATURE, COLOR_05),
    EMOJI119(R.drawable.ic_emoji_leaf, NATURE, COLOR_05),
    EMOJI120(R.drawable.ic_emoji_flower, NATURE, COLOR_05),
    /**
     * STICKER entries are the only ones that pass null for fontColorItem, so any reader of
     * fontColorItem must handle null for these nine.
     */
    EMOJI121(R.drawable.sticker_cool, STICKER, null),
    EMOJI122(R.drawable.sticker_lol, STICKER, null),
    EMOJI123(R.drawable.sticker_a_plus, STICKER, null),
    EMOJI124(R.drawable.sticker_omg, STICKER, null),
    EMOJI125(R.drawable.sticker_sweet, STICKER, null),
    EMOJI126(R.drawable.sticker_wow, STICKER, null),
    EMOJI127(R.drawable.sticker_love, STICKER, null),
    EMOJI128(R.drawable.sticker_boom, STICKER, null),
    /**
     * Kotlin accepts the trailing comma after the last constant because the enum declares no
     * members after its entries. Adding any members would need a semicolon here.
     */
    EMOJI129(R.drawable.sticker_game_over, STICKER, null),
}
