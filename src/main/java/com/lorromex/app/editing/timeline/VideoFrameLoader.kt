/*
 * Glide model loader that accepts every Video and pairs a cache key built from the video's uri
 * with a fetcher that passes the Video on unchanged.
 */
package com.lorromex.app.editing.timeline

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.lorromex.app.model.Video

class VideoFrameLoader : ModelLoader<Video, Video> {

    override fun buildLoadData(
        model: Video,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Video> {
        return ModelLoader.LoadData(
            ObjectKey(model.uri),
            VideoFrameDataFetcher(model)
        )
    }

    override fun handles(model: Video): Boolean {
        return true
    }
}
