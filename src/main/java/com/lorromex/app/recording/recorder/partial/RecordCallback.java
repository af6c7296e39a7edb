package com.lorromex.app.recording.recorder.partial;

import java.io.File;
import java.util.List;

/**
 * Reports recording start, failure and success; both outcomes carry a duration.
 */
public interface RecordCallback {

    /**
     * Notify that an error occurred while recording
     */
    void onRecordFailed(Throwable error, long duration);

    /**
     * Notify that recording has been started
     */
    void onRecordStarted();

    /**
     * Notify that recording has been completed
     */
    void onRecordSuccess(List<File> fileList, String destinationPath, long duration);
}
