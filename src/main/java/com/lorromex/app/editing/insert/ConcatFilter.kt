/*
 * Builds an FFmpeg filter graph that joins a playlist's segments into one video stream and one
 * audio stream. setUp must run first, since it fills the inputs and filter string that
 * inputSources and toString return. Inputs are ordered with segment files first, then one silent
 * source per muted segment, and the stream labels are computed from that order. Each segment is
 * trimmed or looped and fitted to the main video's size, then concat and a volume stage produce
 * the outputs.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.net.Uri
import android.util.Log
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.SegmentType
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.editing.getPath
import com.lorromex.app.model.Playlist

class ConcatFilter(private val context: Context) : Filter {
  override val vOut = "[concat_outv]"
  override val aOut = "[concat_outa]"

  private var _inputSources = listOf<InputSource>()
  override val inputSources: List<InputSource> get() = _inputSources

  var filter = ""
    private set

  /**
   * The inputSources, vIn and aIn arguments are not read. With one segment, [v1] passes through
   * null and [a1] is scaled. With more, pairs [v1][a1][v2][a2]... feed concat. Volume is 0 when
   * original audio is dropped.
   */
  override fun setUp(playlist: Playlist, inputSources: List<InputSource>, vIn: String, aIn: String, isFacing: Boolean) {
    _inputSources = generateInputSources(playlist, isFacing)
    val base = segmentsFilter(playlist)
    val volume = if (playlist.keepOriginalAudio) playlist.volume else 0f
    filter = if (playlist.segments.size == 1) {
      "$base;[v1]null$vOut;[a1]volume=$volume$aOut"
    } else {
      val concatNodes = ((1..playlist.segments.size)).fold("") { acc, i ->
        "$acc[v$i][a$i]"
      }
      "$base;${concatNodes}concat=n=${playlist.size}:v=1:a=1$vOut[pre_out_a];[pre_out_a]volume=$volume$aOut"
    }
  }

  override fun toString(): String {
    return filter
  }

  private fun generateInputSources(playlist: Playlist, isFacing: Boolean): List<InputSource> {
    val segmentsWithoutAudio = findSegmentsWithoutAudio(playlist)
    Log.e("<<edit", isFacing.toString())
    // Silent audio inputs, one per segment without audio, placed after the segment inputs
    val inputs = segmentsWithoutAudio.fold(listOf<InputSource>()) { acc, segment ->
      val inputSource = "-f lavfi -t ${segment.video.durationMs / 1000f} -i anullsrc=cl=mono"
        .split(" ")
      acc + InputSource(inputSource, Uri.EMPTY)
    }
    return playlist.segments.fold(listOf<InputSource>()) { acc, segment ->
      val inputSource = listOf(
        "-c:v",
        when (segment.video.codec?.contains("hevc")) {
          true -> "hevc"
          else -> "libopenh264"
        },
        "-i",
        getPath(context, segment.video)!!
      )
      acc + InputSource(inputSource, segment.uri)
    } + inputs
  }

  private fun expectedVIns(playlist: Playlist): List<String> {
    return playlist.segments.mapIndexed { index, _ ->
      "[$index:v:0]"
    }
  }

  private fun findSegmentsWithoutAudio(playlist: Playlist): List<VideoSegment> {
    return playlist.segments.filter { segment ->
      isMuteSegment(segment, playlist)
    }
  }

  /**
   * Dropping original audio for the playlist marks every segment as muted, not only segments
   * without an audio track.
   */
  private fun isMuteSegment(segment: VideoSegment, playlist: Playlist): Boolean {
    return !segment.video.hasAudio(context) ||
      !playlist.keepOriginalAudio
  }

  private fun expectedAIns(playlist: Playlist): List<String> {
    val segmentsWithoutAudio = findSegmentsWithoutAudio(playlist)
    return playlist.segments.mapIndexed { index, segment ->
      if (isMuteSegment(segment, playlist)) {
        // Silent inputs follow all segment inputs, so the index is the segment count plus the
        // position among muted segments. With 3 segments where 0 and 2 are muted, segment 2 reads
        // [4:a].
        val invertedIndex = segmentsWithoutAudio.indexOf(segment)
        "[${invertedIndex + playlist.segments.size}:a]"
      } else {
        "[$index:a:0]"
      }
    }
  }

  private fun segmentsFilter(playlist: Playlist): String {
    val mainSize = playlist.mainVideo.getSize()
    val videos = expectedVIns(playlist)
    val audios = expectedAIns(playlist)
    return playlist.segments.mapIndexed { index, segment ->
      val (startSecond, endSecond) = formatDurationSecond(segment.extreme.startMs) to
          formatDurationSecond(segment.extreme.endMs)
      val vOut = "[v${index + 1}]"
      val aOut = "[a${index + 1}]"
      // Image-based segments repeat their frames loopCount times instead of being trimmed. Video
      // segments are cut to their extreme range and have their timestamps reset to zero.
      val base = if (segment.video.fromImage) {
        "loop=${segment.loopCount}:32767:0"
      } else {
        "trim=start=$startSecond:end=$endSecond,setpts=PTS-STARTPTS"
      }
      val aBase = if (segment.video.fromImage) {
        "aloop=${segment.loopCount}:32767:0"
      } else {
        "atrim=start=$startSecond:end=$endSecond,asetpts=PTS-STARTPTS"
      }
      val suffix = when (segment.type) {
        SegmentType.Main -> ",setsar=sar=1/1"
        else -> {
          // Fits the segment inside the main size while keeping its aspect ratio, then centres it
          // on black padding. A 720x1280 segment in a 1280x720 main becomes 405x720 with x offset
          // 437.5. The commas are escaped so they are not read as filter separators.
          val scaleWidth = "min(iw*${mainSize.height}/ih\\,${mainSize.width})"
          val scaleHeight = "min(${mainSize.height}\\,ih*${mainSize.width}/iw)"
          val paddingX = "(${mainSize.width}-iw)/2"
          val paddingY = "(${mainSize.height}-ih)/2"
          val scale =
            "scale=$scaleWidth:$scaleHeight,pad=width=${mainSize.width}:height=${mainSize.height}:x=$paddingX:y=$paddingY:color=black,setsar=sar=1/1"
          ",$scale"
        }
      }
      "${videos[index]}$base$suffix$vOut;${audios[index]}$aBase$aOut"
    }.joinToString(";") { it }
  }
}
