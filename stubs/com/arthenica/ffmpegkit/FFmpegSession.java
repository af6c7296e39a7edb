// Stand-in for ffmpeg-kit (not served by any registry): one run of Debian's ffmpeg, its logs and exit code.
package com.arthenica.ffmpegkit;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one ffmpeg run: its arguments, its log lines added under a lock, and a return code that
 * complete() sets, forced to CANCEL if cancel() ran first.
 */
public class FFmpegSession {
    private static final AtomicLong ids = new AtomicLong(1);

    private final long sessionId = ids.getAndIncrement();
    private final String[] arguments;
    private final StringBuilder logs = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile Process process;
    volatile boolean cancelled;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return String.join(" ", Arrays.asList(arguments));
    }

    /** Null while the command runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getLogsAsString() {
        synchronized (logs) {
            return logs.toString();
        }
    }

    void appendLog(String line) {
        synchronized (logs) {
            logs.append(line).append('\n');
        }
    }

    void setProcess(Process process) {
        this.process = process;
    }

    void complete(int exitCode) {
        returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitCode);
        process = null;
    }

    void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }
}
