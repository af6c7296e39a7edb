// Stand-in for GPUVideo-android's GPUPlayerView (not served by any registry): instead of a GL
// surface that runs the GlFilter on each frame, a FrameLayout whose TextureView shows the ExoPlayer's
// video unfiltered. The renderer scale and translation move that TextureView; the filter is kept
// and told the rotation, and exports apply it (see the GPUMp4Composer stand-in).
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

public class GPUPlayerView extends FrameLayout {
    private final TextureView textureView;
    private final Player.Listener sizeListener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            applyTransform();
        }
    };
    private SimpleExoPlayer player;
    private GlFilter glFilter;
    private PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_NONE;
    private int rendererRotation;
    // NaN: not set, the video fills the view
    private float rendererScaleX = Float.NaN;
    private float rendererScaleY = Float.NaN;
    private float rendererTranslateX;
    private float rendererTranslateY;

    public GPUPlayerView(Context context) {
        this(context, null);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GPUPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
        release();
        this.player = player;
        if (player != null) {
            player.setVideoTextureView(textureView);
            player.addListener(sizeListener);
        }
        applyTransform();
        return this;
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
        applyTransform();
    }

    /** The filter is kept, not drawn: previews show the video as it is. */
    public void setGlFilter(GlFilter glFilter, boolean previewMode) {
        this.glFilter = glFilter;
        if (glFilter != null) glFilter.setVideoRotation(rendererRotation);
    }

    public GlFilter getGlFilter() {
        return glFilter;
    }

    public void onResume() {
        applyTransform();
    }

    public void onPause() {
    }

    public void requestRender() {
        textureView.invalidate();
    }

    /** Shows the frame at positionMs. */
    public void refresh(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public void setRendererRotation(int degree) {
        rendererRotation = degree;
        if (glFilter != null) glFilter.setVideoRotation(degree);
    }

    /** View pixels per video pixel along x. */
    public void setRendererScaleX(float scaleX) {
        rendererScaleX = scaleX;
        applyTransform();
    }

    public void setRendererScaleY(float scaleY) {
        rendererScaleY = scaleY;
        applyTransform();
    }

    /** Shift of the shown centre, in halves of the view width (positive moves the video left). */
    public void setRendererTranslateX(float translateX) {
        rendererTranslateX = translateX;
        applyTransform();
    }

    public void setRendererTranslateY(float translateY) {
        rendererTranslateY = translateY;
        applyTransform();
    }

    public void release() {
        if (player != null) {
            player.removeListener(sizeListener);
            player.clearVideoTextureView(textureView);
        }
        player = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::applyTransform);
    }

    private void applyTransform() {
        int w = getWidth();
        int h = getHeight();
        VideoSize video = player == null ? null : player.getVideoSize();
        float sx = 1f;
        float sy = 1f;
        if (video != null && video.width > 0 && w > 0 && h > 0) {
            if (!Float.isNaN(rendererScaleX)) sx = video.width * rendererScaleX / w;
            if (!Float.isNaN(rendererScaleY)) sy = video.height * rendererScaleY / h;
        }
        textureView.setScaleX(sx);
        textureView.setScaleY(sy);
        textureView.setTranslationX(-rendererTranslateX * w / 2f);
        textureView.setTranslationY(-rendererTranslateY * h / 2f);
    }
}
