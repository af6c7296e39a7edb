/*
 * Pairs planned frame timestamps with the pixel size they are rendered at.
 */
package com.lorromex.app.editing.timeline

import android.util.Size

data class Thumbnails(val items: List<Thumbnail>, val size: Size)
