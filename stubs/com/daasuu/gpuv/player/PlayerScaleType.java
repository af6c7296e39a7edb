// Stand-in for GPUVideo-android's PlayerScaleType (not served by any registry): how GPUPlayerView
// sizes the video; RESIZE_NONE fills the view and leaves sizing to the renderer scale.
package com.daasuu.gpuv.player;

public enum PlayerScaleType {
    RESIZE_NONE,
}
