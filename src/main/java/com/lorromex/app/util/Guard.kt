/*
 * Returns true when the logo_white drawable cannot be loaded from the app's resources, either
 * because the lookup throws or because it yields null.
 */
package com.lorromex.app.util

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.lorromex.app.R

object Guard {

    fun isSideLoading(context: Context): Boolean {
        val icon = try {
            ResourcesCompat.getDrawable(context.resources, R.drawable.logo_white, null)
        } catch (e: Exception) {
            return true
        }
        return icon == null
    }
}
