/*
 * Loads the pagealign_dummy native library on first access to the object; a load failure is only
 * logged.
 */
package com.lorromex.app

import timber.log.Timber

object PageAlignNative {
    init {
        try {
            System.loadLibrary("pagealign_dummy")
            Timber.i("pagealign_dummy library loaded")
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Failed to load pagealign_dummy library")
        }
    }

    external fun init()
}
