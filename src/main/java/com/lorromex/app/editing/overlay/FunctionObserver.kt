/*
 * Adapts a plain lambda into a LiveData Observer that forwards every changed value, null included,
 * to that lambda.
 */
package com.lorromex.app.editing.overlay

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
