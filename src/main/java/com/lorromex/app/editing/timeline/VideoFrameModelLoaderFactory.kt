/*
 * Factory Glide uses to create the Video loader: each build call returns a new VideoFrameLoader
 * and ignores the multi-factory, and teardown releases nothing.
 */
package com.lorromex.app.editing.timeline

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.lorromex.app.model.Video

class VideoFrameModelLoaderFactory : ModelLoaderFactory<Video, Video> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Video, Video> {
        return VideoFrameLoader()
    }

    override fun teardown() {
        // Do nothing.
    }
}
