package com.lorromex.app.editing.overlay

import com.lorromex.app.R

/**
 * Index i names COLOR_(i+1), with index 23 naming COLOR_DEFAULT; inserting an entry shifts every
 * later label.
 */
val colorname = arrayOf(
    R.string.dark_red, //B80000
    R.string.red, //F5090B
    R.string.peach, // F27C59
    R.string.orange, // FF9400
    R.string.yellow, // F9BC05
    R.string.lime_green, // 7EBB12
    R.string.dark_green, // 0F5B38
    R.string.teal, // 3DAA9D
    R.string.dark_blue, // 0B2265
    R.string.light_blue, // 549FD7
    R.string.pale_blue, // CBE1F3
    R.string.periwinkle, //7FA0FF
    R.string.purple, //AC4EFE
    R.string.deep_purple, //9D0D98
    R.string.dark_purple, //61005E
    R.string.light_pink, //EF448A
    R.string.pink, //F7C3F5
    R.string.black, //000000
    R.string.dark_gray, //323232
    R.string.gray, //4B4B4B
    R.string.medium_gray, //717171
    R.string.light_gray, //979797
    R.string.very_lightg_gray, //E2E2E2
    R.string.white //D3D3D3
)
