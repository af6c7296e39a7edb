// Stand-in for ffmpeg-kit (not served by any registry): the exit code of a command run by Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    /** Reported when FFmpegKit.cancel() stopped the process. */
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
