// Stand-in for ffmpeg-kit (not served by any registry): runs Debian's ffmpeg (/usr/bin/ffmpeg) with the
// same arguments and reports its real exit code and log lines.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKit {
    private static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();
    private static Boolean hasOpenH264;

    private FFmpegKit() {
    }

    /** Splits the command like a shell would for plain words and quoted ('...' or "...") parts. */
    public static FFmpegSession execute(String command) {
        return executeWithArguments(parseArguments(command));
    }

    /** Runs synchronously on the calling thread. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments);
        FFmpegKitConfig.started(session);
        running.add(session);
        try {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
            cmd.addAll(adaptCodecs(arguments));
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            session.setProcess(process);
            if (session.cancelled) process.destroy();
            readLines(session, new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            session.complete(process.waitFor());
        } catch (IOException e) {
            session.appendLog("Cannot run ffmpeg: " + e);
            session.complete(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.cancel();
            session.complete(ReturnCode.CANCEL);
        } finally {
            running.remove(session);
            FFmpegKitConfig.completed(session);
        }
        return session;
    }

    /** Stops every running command; their sessions end with ReturnCode.CANCEL. */
    public static void cancel() {
        for (FFmpegSession s : running) s.cancel();
    }

    // ffmpeg ends progress lines ("frame= ... time=00:00:01.00 ...") with '\r', other lines with '\n'.
    private static void readLines(FFmpegSession session, Reader in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n' || c == '\r') {
                emit(session, line);
            } else {
                line.append((char) c);
            }
        }
        emit(session, line);
    }

    private static void emit(FFmpegSession session, StringBuilder line) {
        if (line.length() == 0) return;
        String text = line.toString();
        line.setLength(0);
        session.appendLog(text);
        LogCallback callback = FFmpegKitConfig.getLogCallback();
        if (callback != null) {
            try {
                callback.apply(new Log(session.getSessionId(), text));
            } catch (RuntimeException e) {
                session.appendLog("Log callback failed: " + e);
            }
        }
    }

    // Debian's ffmpeg has no OpenH264: its own h264 decoder and libx264 encoder take its place.
    // An option written before a later "-i" belongs to an input, so it names a decoder.
    private static List<String> adaptCodecs(String[] arguments) {
        List<String> out = new ArrayList<>(Arrays.asList(arguments));
        if (openH264Available()) return out;
        for (int i = 0; i < out.size(); i++) {
            if (!"libopenh264".equals(out.get(i))) continue;
            boolean input = out.subList(i + 1, out.size()).contains("-i");
            out.set(i, input ? "h264" : "libx264");
        }
        return out;
    }

    private static synchronized boolean openH264Available() {
        if (hasOpenH264 == null) {
            hasOpenH264 = false;
            try {
                Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-encoders").redirectErrorStream(true).start();
                byte[] all = p.getInputStream().readAllBytes();
                p.waitFor();
                hasOpenH264 = new String(all, StandardCharsets.UTF_8).contains("libopenh264");
            } catch (IOException e) {
                // no ffmpeg: the command itself will report it
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return hasOpenH264;
    }

    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean inWord = false;
        char quote = 0;
        for (char ch : command.toCharArray()) {
            if (quote != 0) {
                if (ch == quote) quote = 0; else cur.append(ch);
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
                inWord = true;
            } else if (Character.isWhitespace(ch)) {
                if (inWord) {
                    args.add(cur.toString());
                    cur.setLength(0);
                    inWord = false;
                }
            } else {
                cur.append(ch);
                inWord = true;
            }
        }
        if (inWord) args.add(cur.toString());
        return args.toArray(new String[0]);
    }
}
