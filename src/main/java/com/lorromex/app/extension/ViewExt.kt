/*
 * View helpers for debounced clicks, visibility changes, hit-testing against screen coordinates,
 * hiding the soft keyboard and posting work whose exceptions are swallowed.
 */
package com.lorromex.app.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lorromex.app.util.SafeClickListener

fun View.setSafeOnClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener(interval, onSafeClick)
    setOnClickListener(safeClickListener)
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone().
    visibility = View.INVISIBLE
    requestLayout()
}

fun View.show() {
    visibility = View.VISIBLE
    requestLayout()
}

fun View.gone() {
    visibility = View.GONE
    requestLayout()
}

/**
 * Returning false leaves touches unconsumed, so they fall through to normal handling.
 */
fun View.removeOnTouchListener() = setOnTouchListener { _, _ -> false }

fun View.isViewContains(rawX: Int, rawY: Int): Boolean {
    val l = IntArray(2)
    getLocationOnScreen(l)
    val x: Int = l[0]
    val y: Int = l[1]
    // Both edges are inclusive: a view 100 wide at screen x=10 accepts rawX from 10 to 110.
    return rawX in x..x + width && rawY in y..y + height
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.safePost(job: Runnable) {
    post {
        try {
            job.run()
        }
        catch (ex: Exception) {
            // Exceptions thrown by the posted job are ignored
        }
    }
}
