/*
 * Declares the controls of a texture-based movie encoder: attach encoder and record callbacks,
 * start from an EncoderConfig, feed audio buffers, update the crop rectangle, check state and
 * stop.
 */
package com.lorromex.app.recording.recorder.partial;

import android.graphics.RectF;

import java.nio.ByteBuffer;

public interface TextureMovieEncoder {

    /**
     * Tells the video recorder that the audio data is available.
     */
    void audioFrameAvailable(ByteBuffer buffer, int bufferInfo, boolean eos);

    boolean isRecording();

    void setEncoderCallback(EncoderCallback callback);

    void setRecordCallback(RecordCallback callback);

    void startRecording(EncoderConfig config);

    void stopRecording();

    void updateCropRect(RectF rect);
}
