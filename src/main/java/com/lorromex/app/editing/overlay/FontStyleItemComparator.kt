/*
 * Orders font style items by their itemName, using natural ascending order through compareValues.
 */
package com.lorromex.app.editing.overlay

class FontStyleItemComparator : Comparator<FontStyleItem> {
    override fun compare(font1: FontStyleItem, font2: FontStyleItem): Int = compareValues(font1.itemName, font2.itemName)
}
