/*
 * Declares four listener hooks: preparation, input surface ready, error and record start.
 */
package com.lorromex.app.recording.recorder.partial

import android.view.Surface

interface EncoderCallback {
    fun onEncoderPrepared()

    fun onInputSurfacePrepared(surface: Surface)

    fun onError(e: Throwable)

    fun onStartRecord()
}
