// Stand-in for GPUVideo-android's GPUMp4Composer (not served by any registry): instead of rendering
// frames through GL, it transcodes the source to the destination with Debian's ffmpeg (/usr/bin/ffmpeg),
// scaled to size(), with the filter's ffmpegFilter() expression when it has one, audio copied, and
// reports progress, completion, cancellation or failure to its Listener from a worker thread.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPUMp4Composer {
    public interface Listener {
        /** progress goes from 0 to 1. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final String srcPath;
    private final String destPath;
    private int width;
    private int height;
    private GlFilter filter;
    private Listener listener;
    private volatile Process process;
    private volatile boolean canceled;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        Thread worker = new Thread(this::run, "GPUMp4Composer");
        worker.setDaemon(true);
        worker.start();
        return this;
    }

    public void cancel() {
        canceled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    private void run() {
        List<String> vf = new ArrayList<>();
        // scale=width:height stretches the video to exactly this size, whereas the library by
        // default fits the frame inside the size while keeping its aspect ratio.
        if (width > 0 && height > 0) vf.add("scale=" + width + ":" + height);
        String effect = filter == null ? null : filter.ffmpegFilter();
        if (effect != null) vf.add(effect);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-i", srcPath));
        if (!vf.isEmpty()) cmd.addAll(Arrays.asList("-vf", String.join(",", vf)));
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "copy", destPath));
        StringBuilder tail = new StringBuilder();
        int exit;
        try {
            if (canceled) throw new InterruptedException();
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process = p;
            if (canceled) p.destroy();
            readProgress(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8), tail);
            exit = p.waitFor();
        } catch (IOException e) {
            if (listener != null) listener.onFailed(e);
            return;
        } catch (InterruptedException e) {
            canceled = true;
            exit = -1;
        } finally {
            process = null;
        }
        if (listener == null) return;
        if (canceled) {
            listener.onCanceled();
        } else if (exit == 0) {
            listener.onProgress(1.0);
            listener.onCompleted();
        } else {
            listener.onFailed(new IOException("ffmpeg exited with " + exit + ": " + tail.toString().trim()));
        }
    }

    private void readProgress(Reader in, StringBuilder tail) throws IOException {
        double durationS = 0;
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c != '\n' && c != '\r') {
                line.append((char) c);
                continue;
            }
            String text = line.toString();
            line.setLength(0);
            if (text.isEmpty()) continue;
            tail.append(text).append('\n');
            if (tail.length() > 2000) tail.delete(0, tail.length() - 2000);
            Matcher d = DURATION.matcher(text);
            if (durationS == 0 && d.find()) durationS = seconds(d);
            Matcher t = TIME.matcher(text);
            if (durationS > 0 && t.find() && listener != null) {
                listener.onProgress(Math.min(1.0, seconds(t) / durationS));
            }
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
