package unnamed

import android.view.View

/**
 * Null or no candidate does nothing.
 */
fun moveFocusLeft(currentFocus: View?) {
    val view = currentFocus?.focusSearch(View.FOCUS_LEFT)
    view?.requestFocus()
}
