/*
 * Adapts a one-argument function to a LiveData Observer, passing each changed value to that
 * function and taking its equality and hash code from the function rather than from the adapter
 * instance.
 */
package com.lorromex.app.preview.chromeos

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality follows the wrapped function
 */
internal class ObserverFunctionAdapter(private val function: (Any?)->Unit)
    : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Two separate adapters that wrap the same function object compare equal, because only the
        // wrapped delegates are compared.
        return functionDelegate == other.functionDelegate as Function<*>
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function, so adapters that are equal also share a hash code.
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
