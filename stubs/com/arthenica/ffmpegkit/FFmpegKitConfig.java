// Stand-in for ffmpeg-kit (not served by any registry): the global log callback and session history
// of the FFmpegKit stand-in, which runs Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public class FFmpegKitConfig {
    private static volatile LogCallback logCallback;
    private static volatile FFmpegSession lastSession;
    private static volatile FFmpegSession lastCompletedSession;

    private FFmpegKitConfig() {
    }

    /** One callback for all sessions; a new call replaces the previous one. */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static FFmpegSession getLastSession() {
        return lastSession;
    }

    public static FFmpegSession getLastCompletedSession() {
        return lastCompletedSession;
    }

    static LogCallback getLogCallback() {
        return logCallback;
    }

    static void started(FFmpegSession session) {
        lastSession = session;
    }

    static void completed(FFmpegSession session) {
        lastCompletedSession = session;
    }
}
