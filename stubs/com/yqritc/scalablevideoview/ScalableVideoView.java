// Stand-in for Android-ScalableVideoView (com.yqritc, not served by any registry): a TextureView that
// plays a video with android.media.MediaPlayer. Seeks and starts asked for before the player is
// prepared are applied once it is.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Unlike the library view, this one does no ScalableType scaling or cropping and does not release
 * its player when detached from the window, so the player lives until release().
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int pendingSeekMs = -1;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        reset();
        mediaPlayer.setDataSource(context, uri);
    }

    public void prepareAsync() {
        if (mediaPlayer == null) return;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeekMs >= 0) mp.seekTo(pendingSeekMs);
            pendingSeekMs = -1;
            if (startWhenPrepared) mp.start();
            startWhenPrepared = false;
        });
        mediaPlayer.prepareAsync();
    }

    /** True once a data source was set and until release(). */
    public boolean isInitialized() {
        return mediaPlayer != null;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * The library passes seekTo and start straight to MediaPlayer even before preparation; here
     * they are held and applied by the prepared listener.
     */
    public void seekTo(int msec) {
        if (mediaPlayer == null) return;
        if (prepared) mediaPlayer.seekTo(msec);
        else pendingSeekMs = msec;
    }

    public void start() {
        if (mediaPlayer == null) return;
        if (prepared) mediaPlayer.start();
        else startWhenPrepared = true;
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) mediaPlayer.pause();
    }

    public void stop() {
        startWhenPrepared = false;
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        startWhenPrepared = false;
        pendingSeekMs = -1;
    }

    private void reset() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        prepared = false;
        if (surface != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
