package com.lorromex.app.recording.recorder.partial;

import android.view.Surface;

/**
 * Callback delivering the encoder's input surface once it is ready.
 */
public interface InputSurfaceCallback {
    /**
     * Notify that an input surface has been prepared
     */
    void onInputSurfacePrepared(Surface inputSurface);
}
