/*
 * Holds a video edit made of segments plus global settings such as speed, audio, crop, rotation,
 * music, voices, overlays and facecams. Most reads go through segments, which keeps only the
 * playable entries of the private list. Index-based removal and lookup use the full list instead.
 * Reading mainSegment can relabel a segment as Main. clone derives a new playlist, and getGlFilter
 * merges overlay and blur filters into one GL filter.
 */
package com.lorromex.app.model

import android.content.Context
import android.util.SizeF

import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.editing.SegmentType.Main
import com.lorromex.app.editing.SegmentType.Sibling
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.editing.facecam.Facecam
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.editing.overlay.FilterCategory
import com.lorromex.app.editing.overlay.MultiOverlay

class Playlist {
    private var _segments: MutableList<VideoSegment> = mutableListOf()
    val segments get() = _segments.filter { it.playable }

    var speed = 1.0f
    var keepOriginalAudio = true
    var volume = 1f
    var cropRect: CropRect? = null
     var music: Voice? = null
     var rotation = 0f
    var voices = listOf<Voice>()

    var overlays = listOf<MultiOverlay>()
    var facecams = listOf<Facecam>()

    var currVideoSize: SizeF = SizeF(1f, 1f)

    constructor(video: Video) {
        _segments = mutableListOf(VideoSegment(video, Main))
    }

    constructor(segments: List<VideoSegment>) {
        _segments = segments.toMutableList()
    }

    /**
     * True for more than one playable segment or any setting off its default. A rotation of 360
     * counts as unchanged and 450 does not. Overlays without a GL filter count here rather than
     * under isFiltered.
     */
    val isModifiedWithoutFilter
        get() =  (segments.count() > 1 || mainSegment.isModifed ||
            speed != 1f || !keepOriginalAudio || cropRect != null ||
            rotation % 360 != 0f || voices.any() || overlays.any { it.glFilter == null } ||
            music != null || facecams.any())

    val isFiltered
        get() = overlays.any { it.glFilter != null }

    val isModifed get() = isModifiedWithoutFilter || isFiltered

    fun isValid() = segments.any { it.type == Main }

    val firstSegment get() = segments.first()
    val lastSegment get() = segments.last()

    /**
     * Throws when no segment is playable. Otherwise it relabels the first playable segment as Main
     * if it was not, so reading this property can change state.
     */
    val mainSegment get() = segments.first { true }.apply {
        if (type != Main)
            segments.firstOrNull()?.type = Main
    }

    val mainVideo get() = mainSegment.video
    val firstVideo get() = firstSegment.video
    val lastVideo get() = lastSegment.video

    val size get() = segments.count()
    val isEmpty get() = segments.none()

    val firstPlayableSegment get() = segments.firstOrNull { it.playable }

    val haveStockVideo get() = segments.any { it.isStock }
    val haveUpMaxStock get() = segments.any { it.stockType == UpSellType.Stock }
    val haveUpSellSticker get() = segments.any { it.stockType== UpSellType.Sticker }

    fun checkMainSegment() = segments.any { it.type == Main }

    /**
     * Builds a segment but does not add it. An image-based video gets a 0 to 3000 range, any other
     * video its whole duration, and collapsed follows the main segment.
     */
    fun makeSiblingSegment(video: Video, isStockVideo: Boolean = false) =
            VideoSegment(video, Sibling, collapsed = mainSegment.collapsed, isStock = isStockVideo, extreme = if (video.fromImage) Extreme(0, 3000) else Extreme(0, video.durationMs))
        fun addEndSegment(video: Video) {
            _segments.add(VideoSegment(video, Sibling, collapsed = mainSegment.collapsed))
        }
        /**
         * removeSegment and segmentAt index the full list, unplayable segments included, so an
         * index may not match a position in segments.
         */
        fun removeSegment(idx: Int) {
            _segments.removeAt(idx)
        }

        fun segmentAt(idx: Int) = _segments.getOrNull(idx)

        fun durationMs() = segments.sumOf { it.durationMs }
        fun clippingDurationMs() = segments.sumOf { it.clippingDurationMs }

        fun storageInBytes(context: Context) = segments.sumOf { it.storageInBytes(context) }

        /**
         * Copies every segment as Sibling, so the first copy, if any, always becomes Main. The
         * clone shares the same overlays, voices and facecams list objects. Crop and music are
         * skipped when named in excludes, and currVideoSize stays at its default.
         */
        fun clone(newSegments: List<VideoSegment>? = null, vararg excludes: String) = (newSegments?: segments)
            .map { s -> s.copy(type = Sibling) }.toMutableList().also { sl ->
            if (!sl.any { s -> s.type == Main })
                sl.firstOrNull()?.also {
                    it.type = Main
                }
        }.let { nSegments ->
            Playlist(nSegments).also {
                it.speed = this.speed
                it.keepOriginalAudio = this.keepOriginalAudio
                it.volume = this.volume

                if (!excludes.contains("crop"))
                    it.cropRect = this.cropRect

                it.overlays = this.overlays
                it.rotation = this.rotation

                it.voices = this.voices

                if (!excludes.contains("music"))
                    it.music = this.music

                it.facecams = this.facecams
            }
        }

        /**
         * With useBlurFilter true, glBlurFilter always adds a filter, so the result is a group.
         * With it false and no overlay filters, FILTER_0's filter is returned.
         */
        fun getGlFilter(useBlurFilter: Boolean = true) = mutableListOf<GlFilter>().run {
            val size = mainVideo.getSize()

            overlays.forEach { o ->
                o.glFilter?.also {
                    add(it.getGlFilter(size.width, size.height))
                }
            }

            if (useBlurFilter)
                add(glBlurFilter)

            if (!any())
                FilterCategory.FILTER_0.getGlFilter()
            else
                GlFilterGroup(this)
        }

        /**
         * Each read creates new filters and rebinds every blur's fade callback to them, so only
         * the latest read's filters follow fade changes. A fade value of 4.7 sets radius 4.
         */
        val glBlurFilter get() = mutableListOf<GlFilter>().run {
            overlays.forEach { o ->
                o.blur?.also { b ->
                    val f = b.getGlFilter()
                    b.onFadeValueChange = {
                        f.setRadius(it.toInt())
                    }

                    add(f)
                }
            }

            if (!any())
                FilterCategory.FILTER_0.getGlFilter()
            else
                GlFilterGroup(this)
        }
}
