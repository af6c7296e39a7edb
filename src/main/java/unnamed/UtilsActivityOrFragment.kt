package unnamed

import android.view.View

/**
 * Searches leftward despite the name; null or no candidate does nothing.
 */
fun moveToNextFocus(currentFocus: View?) {
    val view = currentFocus?.focusSearch(View.FOCUS_LEFT)
    view?.requestFocus()
}
