/*
 * Produces a playlist carrying a crop by cloning the given one and assigning the rectangle to the
 * clone's cropRect.
 */
package com.lorromex.app.editing.crop

import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.model.Playlist

object Cropper {
    /**
     * 不修改 Clip，而是给播放列表的副本设置裁剪区域
     */
    fun crop(
        rect: CropRect,
        playlist: Playlist
    ): Playlist {
        val r = playlist.clone()
        r.cropRect = rect
        return r
    }
}
