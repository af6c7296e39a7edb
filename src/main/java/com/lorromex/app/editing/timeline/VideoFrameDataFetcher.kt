/*
 * Hands a Video model straight to Glide as its own data, reported as a local source, so the
 * decoder receives the Video itself. Nothing is opened, so cleanup and cancel have nothing to
 * release.
 */
package com.lorromex.app.editing.timeline

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.lorromex.app.model.Video

class VideoFrameDataFetcher(private val model: Video) : DataFetcher<Video> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Video>) {
        callback.onDataReady(model)
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Video> {
        return Video::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
