package com.lorromex.app.util

import android.view.View

object ViewUtil {

    /**
     * A fresh id that no other generated view id uses.
     */
    fun createID(): Int = View.generateViewId()
}
