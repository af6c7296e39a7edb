// Stand-in for ffmpeg-kit (not served by any registry): receives each log line of Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
