/*
 * Sets an ImageView resource on RemoteViews, discarding any exception the call throws.
 */
package com.lorromex.app.extension

import android.widget.RemoteViews

fun RemoteViews.safeSetImageViewResource(viewId: Int, srcId: Int) {
    try {
        setImageViewResource(viewId, srcId)
    } catch (e: Exception) {
    }
}
