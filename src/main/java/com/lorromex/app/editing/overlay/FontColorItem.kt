/*
 * Lists the fixed swatches. Each constant pairs a string resource id for its spoken name, a packed
 * ARGB int from Color.parseColor and the same color as a hex string. COLOR_FLEX names the picker
 * entry, and the others take their names from colorname by index, so reordering that array renames
 * the constants. color and hex are var on enum singletons, so a change to them is seen by every
 * user of that constant in the process.
 */
package com.lorromex.app.editing.overlay

import android.graphics.Color
import com.lorromex.app.R

enum class FontColorItem(
    val itemName: Int,
    var color: Int,
    var hex: String
) {
    /**
     * Color.parseColor runs when the enum class loads, so a malformed value here makes class
     * loading fail.
     */
    COLOR_FLEX(R.string.color_picker, Color.parseColor("#FFFFFF"), "#FFFFFF"),
    COLOR_01(colorname[0],Color.parseColor("#B80000"),"#B80000"),
    COLOR_02(colorname[1],Color.parseColor("#F5090B"),"#F5090B"),
    COLOR_03(colorname[2],Color.parseColor("#F27C59"),"#F27C59"),
    COLOR_04(colorname[3],Color.parseColor("#FF9400"),"#FF9400"),
    COLOR_05(colorname[4],Color.parseColor("#F9BC05"),"#F9BC05"),
    COLOR_06(colorname[5],Color.parseColor("#7EBB12"),"#7EBB12"),
    COLOR_07(colorname[6],Color.parseColor("#0F5B38"),"#0F5B38"),
    COLOR_08(colorname[7],Color.parseColor("#3DAA9D"),"#3DAA9D"),
    COLOR_09(colorname[8],Color.parseColor("#0B2265"),"#0B2265"),
    COLOR_10(colorname[9],Color.parseColor("#549FD7"),"#549FD7"),
    COLOR_11(colorname[10],Color.parseColor("#CBE1F3"),"#CBE1F3"),
    COLOR_12(colorname[11],Color.parseColor("#7FA0FF"),"#7FA0FF"),
    COLOR_13(colorname[12],Color.parseColor("#AC4EFE"),"#AC4EFE"),
    COLOR_14(colorname[13],Color.parseColor("#9D0D98"),"#9D0D98"),
    COLOR_15(colorname[14],Color.parseColor("#61005E"),"#61005E"),
    COLOR_16(colorname[15],Color.parseColor("#EF448A"),"EF448A"),
    COLOR_17(colorname[16],Color.parseColor("#F7C3F5"),"#F7C3F5"),
    COLOR_18(colorname[17],Color.parseColor("#000000"),"#000000"),
    COLOR_19(colorname[18],Color.parseColor("#323232"),"#323232"),
    COLOR_20(colorname[19],Color.parseColor("#4B4B4B"),"#4B4B4B"),
    COLOR_21(colorname[20],Color.parseColor("#717171"),"#717171"),
    COLOR_22(colorname[21],Color.parseColor("#979797"),"#979797"),
    COLOR_23(colorname[22],Color.parseColor("#E2E2E2"),"#E2E2E2"),
    COLOR_DEFAULT(colorname[23],Color.parseColor("#D3D3D3"),"#D3D3D3"),
    COLOR_TEMP(R.string.light_gray,Color.parseColor("#D3D3D3"),"#D3D3D3")
}
