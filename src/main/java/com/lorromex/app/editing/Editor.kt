/*
 * Runs the app's video edits and reports them as RxJava streams of Progress events. Most public
 * entry points first copy the playlist's segment files into internal storage, then do one of three
 * things: build an FFmpeg command from a chain of filter objects, render the video through a GL
 * filter with GPUMp4Composer, or append same-format MP4 tracks with mp4parser. Every job shares
 * the singleton's mutable fields: currentOutputPath, currentProgress, composer and the metadata
 * flags. Each job sets currentOutputPath before it runs, onSuccess turns that path into the final
 * Video, and onFailure and stop clear it, so the fields describe one job at a time. FFmpeg log
 * lines drive progress through a global log callback that each FFmpeg run replaces.
 */
package com.lorromex.app.editing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.daasuu.gpuv.egl.filter.GlFilter
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.crop.CropFilter
import com.lorromex.app.editing.facecam.FacecamFilter
import com.lorromex.app.editing.insert.ConcatFilter
import com.lorromex.app.editing.music.MusicFilter
import com.lorromex.app.editing.narrate.NarrateFilter
import com.lorromex.app.editing.overlay.BlurFilter
import com.lorromex.app.editing.overlay.OverlayFilter
import com.lorromex.app.editing.rotate.RotateFilter
import com.lorromex.app.editing.speed.SpeedFilter
import com.lorromex.app.editing.timeline.CacheManager
import com.lorromex.app.editing.timeline.Thumbnail
import com.lorromex.app.editing.timeline.getScrollableVideoThumbnails
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.toSize
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.util.BitmapUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.util.Storage

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.Scanner
import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min

import org.apache.commons.lang3.time.DurationFormatUtils
import org.mp4parser.muxer.FileRandomAccessSourceImpl
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.RandomAccessSource
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack

import timber.log.Timber

@Singleton
class Editor @Inject constructor(private val context: Context, private val fileManager: FileManager) {

    /**
     * Holds the placeholder thumbnails that preloadThumbnail looks up and adds per video URI.
     */
    private val cacheManager = CacheManager.default
    /**
     * Output of the running job. onSuccess emits a result only while this is non-null and then
     * clears it; onFailure and stop also clear it.
     */
    private var currentOutputPath : String? = null
    /**
     * Set by filterInternal so that stop can cancel a GL render in progress.
     */
    private var composer : GPUMp4Composer? = null
    /**
     * Becomes true once a "Duration" log line is seen while isGetMetaData is set. While it is
     * true, a successful FFmpeg run does not call onSuccess, and a cancelled run counts as a
     * normal completion.
     */
    private var isGetDuration = false
    private var isGetMetaData = false
    /**
     * Output options appended to every filter-chain command: video is re-encoded with libopenh264,
     * with the quantizer pinned at 27 by equal minimum and maximum.
     */
    private val optimizeCommand = "-c:v libopenh264 -qmin 27 -qmax 27 -qscale 0 -strict 2"
    /**
     * Last percent reported by filterInternal or onProgress. It is reset to 0 whenever a job
     * succeeds, fails or is stopped.
     */
    internal var currentProgress = 0

    /**
     * One type carries all events: percent-only updates, a final event with newVideo set, or an
     * event with hasError true.
     */
    data class Progress(val newVideo: Video? = null,
                        var percent: Int? = null,
                        var hasError: Boolean = false)

    /**
     * Emits a clone of the playlist whose segments point at fresh internal copies, or an error
     * when the summed byte size of all segments exceeds free storage. Segments whose video no
     * longer exists are dropped from the clone.
     */
    private fun copyPlaylist(playlist: Playlist): Observable<Playlist> {
        return Observable.create { emitter ->
            val availableStorage = Storage.availableStorage()
            // The check counts every segment, including ones the filter below later drops.
            val requiredStorage = playlist.segments.map { it.storageInBytes(context) }.sum()
            if (availableStorage < requiredStorage){
                //Not enough space on device
                emitter.onError(Exception(R.string.storage_warning.toString()))
            } else {
                val newSegments = playlist.segments.filter{ it.video.exists(context) }.map { segment ->
                    val file = fileManager.createInternalFfmpegVideoFile()
                    // When the copy yields an empty file, the segment keeps its original URI.
                    fileManager.copyFile(segment.uri, file)
                    if (file.length() > 0L) {
                        val video = segment.video.copy(uri = Uri.fromFile(file).toString())
                        // fromImage is carried over explicitly onto the copied Video.
                        video.fromImage = segment.video.fromImage
                        segment.copy(video)
                    } else {
                        segment
                    }
                }
                emitter.onNext(playlist.clone(newSegments))
            }
            // After onError the emitter ignores this call, so it only ends the success path.
            emitter.onComplete()
        }
    }

    /**
     * Performs no setup; it always returns true.
     */
    fun initialize(): Boolean {
        return true
    }


    /**
     * Picks one of three paths. A filtered playlist that also has non-filter edits runs the FFmpeg
     * chain into an intermediate file for 0–80 %, then the GL filter into outFile for 80–100 %. A
     * filtered-only playlist runs the GL filter over 0–100 %. Any other playlist runs only the
     * FFmpeg chain.
     */
    fun edit(originalPlaylist: Playlist, outFile: File, isFacing: Boolean = false): Observable<Progress> {
        return copyPlaylist(originalPlaylist)
        .flatMap { playlist ->
            if (playlist.isFiltered) {
                val glFilter = playlist.getGlFilter(false)
                if (playlist.isModifiedWithoutFilter) {
                    // Each event of the first stage reaches this lambda; only the final one, which
                    // carries newVideo, starts the GL stage.
                    applyFFmpegFilters(playlist, 0, 80, fileManager.createInternalEditingVideoFile(), isFacing).flatMap { result ->
                        if (result.newVideo != null) {
                            // The GL stage is created only after the FFmpeg stage's onSuccess has
                            // cleared currentOutputPath, so filterInternal can then set it to
                            // outFile.
                            applyGLFilters(playlist, result.newVideo, glFilter, 80, 100, outFile).doOnNext {
                                if (it.newVideo != null)
                                    // The intermediate file is deleted only once the GL stage
                                    // produces its own video.
                                    result.newVideo.deleteFile(context)
                            }
                        } else {
                            // Percent-only and error events of the first stage pass through
                            // unchanged.
                            Observable.fromCallable { result }
                        }
                    }
                } else {
                    applyGLFilters(playlist, playlist.mainVideo, glFilter, 0, 100, outFile)
                }
            } else {
                // no need to transcode => setup normal FFmpeg filters
                applyFFmpegFilters(playlist, 0, 100, outFile, isFacing)
            }
        }
    }


    // Re-muxes a copy of the main video with stream copy
    fun correctMetadata(originalPlaylist: Playlist, outFile: File, startProgress: Int = 0, endProgress: Int = 100): Observable<Progress> {
        // Kotlin resolves this call to the two-parameter overload because that one needs no
        // default arguments, so it does not recurse. The inner call reports progress over 0 to
        // 100.
        return copyPlaylist(originalPlaylist)
            .flatMap { playlist -> correctMetadata(playlist, outFile) }
    }

    // Re-muxes the main video with stream copy
    fun correctMetadata(originalPlaylist: Playlist, outFile: File): Observable<Progress> {

        val mainVideo = originalPlaylist.mainVideo
        // This and the path!! below run when the method is called, not on subscription, so an
        // unresolved path throws before any Observable exists.
        val path = getPath(context, mainVideo)
        currentOutputPath = outFile.absolutePath

        // Copies all streams without re-encoding. -y lets FFmpeg overwrite an existing outFile.
        val inputs = listOf("-y") +
                listOf("-i",  path!!) +
                ("-c copy ${currentOutputPath}").split(" ")
        return executeFFmpegCommand(inputs, originalPlaylist,0,100)
    }


    /**
     * Makes a short video of one still image. Outside this stream's error channel, encoding
     * failures are only logged, and a Progress is emitted either way.
     */
    fun imageToVideo(uri: Uri, outputSize :Size): Observable<Progress> {
        return Observable.create { emitter ->
            val imageFile = fileManager.createInternalImageFile()
            val outFile = fileManager.createInternalEditingVideoFile()
            // Passed to -t, so the looped image is encoded into a clip 0.1 s long.
            val durationS = 0.1
            try {
                // The image is first downsampled to a temporary PNG; the finally block deletes it
                // whatever happens.
                copyAndResizeImage(uri, imageFile)
                // Scales the image to fit inside outputSize with its aspect ratio kept, then pads
                // it to centre it. For example, a 1000x1000 image at 720x1280 becomes 720x720 and
                // is padded by (1280-720)/2 = 280 px above and below.
                val command = "-loop 1 -i ${imageFile.absolutePath} -vf " +
                        "scale=${outputSize.width}:${outputSize.height}:force_original_aspect_ratio=decrease,pad=${outputSize.width}:${outputSize.height}:(ow-iw)/2:(oh-ih)/2" +
                        " -y -t $durationS -c:v libopenh264 ${outFile.absolutePath}"

                Timber.d("ffmpeg: $command")
                val session = FFmpegKit.execute(command)
                // On a failed run the partial output is deleted, so createVideoFromUri below reads
                // a missing file.
                if (session.returnCode.value != ReturnCode.SUCCESS) {
                    outFile.delete()
                }
            } catch (e: Exception) {
                CrashlyticsHelper.d(Exception("imageToVideo - e: " + Log.getStackTraceString(e)))
                outFile.delete()
            } finally {
                imageFile.delete()
            }

            val video = fileManager.createVideoFromUri(Uri.fromFile(outFile))
            emitter.onNext(Progress(video))
            emitter.onComplete()
        }
    }

    /**
     * Preloads timeline frames for the video and emits the video once every frame request has
     * reported back.
     */
    fun preloadingThumbnails(playlist: Playlist, video: Video): Observable<Video> {
        val scrollableVideoThumbnails =
            getScrollableVideoThumbnails(context, playlist, video, 50)
        video.parseUri()
        val imageThumbnailSize = scrollableVideoThumbnails.size
            // zip waits until each preload has emitted once before it emits the video a single
            // time.
            return Observable.zip(scrollableVideoThumbnails.items.map { thumbnail -> preloadThumbnail(video, thumbnail, imageThumbnailSize) }) { video }
                ?: Observable.just(video)
    }

    /**
     * Warms caches for one timeline frame. First it makes sure a placeholder exists for the URI,
     * then it has Glide decode the frame at thumbnail.frameTimeMicro at the given size.
     */
    private fun preloadThumbnail(videoSegment: Video, thumbnail: Thumbnail, size: Size): Observable<Unit> {
       return Observable.create<Unit> { emitter ->
            val correctedUri = videoSegment.parseUri()
            // A middle frame is decoded and stored only when no placeholder is cached yet for this
            // URI.
            cacheManager.getPlaceholderThumbnail(correctedUri) ?: cacheManager.addPlaceholderThumbnail(correctedUri, getPlaceholderThumbnail(videoSegment))

            // DiskCacheStrategy.ALL keeps the decoded frame in Glide's caches; the bitmap itself
            // is never used here.
            val glideOptions = RequestOptions().frame(thumbnail.frameTimeMicro).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply {
                    this.override(size.width, size.height)
                }
            Glide.with(context)
                .asBitmap()
                .load(correctedUri)
                .apply(glideOptions)

                .centerCrop()
                .priority(Priority.LOW)
                .addListener(object : RequestListener<Bitmap> {
                    // Failure still emits once so the zip in preloadingThumbnails does not stall.
                    // Returning true marks the event as handled for Glide.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                        return true
                    }

                    // Success and failure end the stream in the same way.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                        return true
                    }
                })
            .submit()
        }
    }

    /**
     * Returns the sync frame nearest the middle of the video. For example, durationMs 9000 gives
     * 4500 ms, which is requested as 4,500,000 µs.
     */
    private fun getPlaceholderThumbnail(videoSegment: Video): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, videoSegment.parseUri())
            return retriever.getFrameAtTime((videoSegment.durationMs / 2) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            // The retriever is released even when setDataSource or frame extraction throws.
            retriever.release()
        }
    }

    /**
     * Writes a downsampled PNG of the image to outImageFile. If decoding returns null or writing
     * throws, it copies the original bytes instead. Returns null only when the copy fails as well.
     */
    private fun copyAndResizeImage(inImageUri: Uri, outImageFile: File): File? {
        val imageBitmap = resizeBitmap(inImageUri, 720, 1080)
        if (imageBitmap != null) { // Save the resulting resized bitmap to a file.
            val newImage: File? = try {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                FileOutputStream(outImageFile.absolutePath).use { outputStream ->
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                outImageFile
            } catch (e: Exception) { // upsize/downsize failed. Copy original to external location
                copyFile(inImageUri, outImageFile)
            }
            if (newImage != null) {
                return newImage
            }
        }

        // Also reached when the fallback in the catch block returned null, so the copy is tried
        // again.
        return copyFile(inImageUri, outImageFile)
    }

    /**
     * Streams the content URI into outFile and returns it. Errors are logged and give null.
     */
    private fun copyFile(uri: Uri, outFile: File): File? {
        try {
            // The output stream is opened first, so outFile exists even if the resolver returns no
            // input stream; in that case it is returned empty.
            FileOutputStream(outFile).use { outputStream ->
                context.contentResolver.openInputStream(uri)?.use { it.copyTo(outputStream) }
            }
            return outFile
        } catch (e: Exception) {
            CrashlyticsHelper.d(Exception("copyFile - e: " + Log.getStackTraceString(e)))
        }
        return null
    }

    /**
     * Decodes the image downsampled toward maxWidth x maxHeight and fixes its orientation.
     */
    private fun resizeBitmap(uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions.
        val options = BitmapFactory.Options()
        // Only the dimensions are read on this pass, so no pixel memory is allocated.
        options.inJustDecodeBounds = true
        // The stream is consumed by the bounds pass, so the second decode reopens the URI.
        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        val bitmapWidth = options.outWidth
        val bitmapHeight = options.outHeight
        var scaleDivisor = 1
        if (maxWidth > 0 || maxHeight > 0) {
            // Uses integer division and takes the smaller ratio so neither side drops below its
            // target. For example, 4000x3000 against 720x1080 gives min(5, 2) = 2. A 600x800 image
            // gives 0, which BitmapFactory treats as 1. BitmapFactory also rounds other values
            // down to a power of two.
            scaleDivisor = min(bitmapWidth / maxWidth, bitmapHeight / maxHeight)
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = scaleDivisor

        // Decode bitmap with inSampleSize set
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        // The file path is used to correct the bitmap's orientation.
        val path = FileUtil.getPath(context, uri)
        return BitmapUtils.orientImage(path ?: "", bitmap)
    }

    // Each filter takes the outputs of the previous filter as its inputs
    private fun applyFFmpegFilters(playlist: Playlist, startProgress: Int, endProgress: Int, outFile: File, isFacing: Boolean = false): Observable<Progress> {
        currentOutputPath = outFile.absolutePath
        // Order matters: concatenation runs first and facecam last, and each filter's output
        // labels become the next filter's input labels.
        val filters = listOf( ConcatFilter(context),
                              CropFilter(),
                              RotateFilter(),
                              BlurFilter(),
                              OverlayFilter(context),
                              NarrateFilter(),
                              SpeedFilter(),
                              MusicFilter(),
                              FacecamFilter(context)
                       )

        filters.forEachIndexed { filterIndex, filter ->
            val (inputs, vin, ain) = if (filterIndex == 0) {
                listOf(listOf<InputSource>(), "", "")
            } else {
                val f = filters[filterIndex - 1]
                listOf(f.inputSources, f.vOut, f.aOut)
            }
            // The tuple is destructured from a list of mixed types, so each part is Any and needs
            // a cast.
            filter.setUp(playlist, (inputs as List<InputSource>), (vin as String), (ain as String), isFacing)
        }

        // Each filter's string form is one filter-graph section; the sections are joined with ";"
        // into a single -filter_complex value.
        val output = filters.joinToString(";")

        // Only the last filter's input sources become -i arguments, so every filter must carry
        // forward the inputs of the filters before it. The last filter's video and audio labels
        // are the only streams mapped.
        val inputs = listOf("-y") +
                (filters.last().inputSources.map { it.tokens }.flatten()) +
                ("-filter_complex $output -vsync 2 -map ${filters.last().vOut} -map ${filters.last().aOut}").split(" ") +
                ("-max_muxing_queue_size 512 $optimizeCommand ${currentOutputPath}").split(" ")
        return executeFFmpegCommand(inputs, playlist, startProgress, endProgress)
    }

    /**
     * Runs the GL filter through filterInternal with the same arguments.
     */
    private fun applyGLFilters(originalPlaylist: Playlist, video: Video, glFilter: GlFilter?, startProgress: Int, endProgress: Int, outFile: File): Observable<Progress> {
        return filterInternal(originalPlaylist, video, glFilter, startProgress, endProgress, outFile)
    }

    /**
     * Concatenates MP4 files without re-encoding by appending all audio tracks into one track and
     * all video tracks into another, in file order. Progress follows the growth of the output
     * file. The input files are deleted afterwards, whether the merge succeeds or fails.
     */
    private fun mergeVideosWithTheSameSize(
        inputFiles: List<File>,
        outFile: File,
        startProgress: Int = 0,
        endProgress: Int = 100
    ): Observable<Progress> {
        return Observable.create { emitter ->
            val builder = DefaultMp4Builder()

            // Streams and sources are collected so the finally block can close every one that was
            // opened.
            val fis = ArrayList<FileInputStream>()
            val rafs = ArrayList<RandomAccessSource>()

            val audioTracks = ArrayList<Track>()
            val videoTracks = ArrayList<Track>()

            var writer: Thread? = null

            try {
                val inMovies = inputFiles.map { file ->
                    val fisn = FileInputStream(file)
                    val rafn = FileRandomAccessSourceImpl(RandomAccessFile(file, "r"))
                    fis.add(fisn)
                    rafs.add(rafn)
                    MovieCreator.build(fisn.channel, rafn, file.absolutePath)
                }
                inMovies.forEach { inMovie ->
                    inMovie.tracks.forEach { tracks ->
                        if (tracks.handler == "soun") {
                            audioTracks += tracks
                        }
                        if (tracks.handler == "vide") {
                            videoTracks += tracks
                        }
                    }
                }

                val result = Movie()

                if (audioTracks.isNotEmpty()) {
                    // AppendTrack joins the sample lists back to back, which is why mergeVideos
                    // uses this path only when resolution and rotation match.
                    result.addTrack(AppendTrack(*audioTracks.toTypedArray()))
                }
                if (videoTracks.isNotEmpty()) {
                    result.addTrack(AppendTrack(*videoTracks.toTypedArray()))
                }
                val container = builder.build(result)

                // The summed box sizes give the expected byte length of the finished file, which
                // the writer thread compares with the growing output.
                val fc = container.boxes.map{it.size}.sum()

                // Reports progress from the size of the output file while the container is written
                writer = Thread(Runnable {
                    var size = if (outFile.exists()) outFile.length() else 0L
                    // Polls every 500 ms until the file reaches its expected size or the thread is
                    // interrupted. For example, with fc 50 MB, size 25 MB and a range of 20..80,
                    // it reports 0.5 * 60 + 20 = 50.
                    while (fc != size) {
                        try {
                            Thread.sleep(500)
                        } catch (e: InterruptedException) {
                            // An interrupt ends the loop, so interrupting the thread after writing
                            // stops further reports.
                            break
                        } catch (e: Exception) {
                            CrashlyticsHelper.d(Exception("mergeVideosWithTheSameSize - e: " + Log.getStackTraceString(e)))
                        }
                        if (outFile.exists()) {
                            size = outFile.length()
                            val progress =
                                ((size / fc.toDouble()) * 100).coerceAtMost(100.0) / 100 * (endProgress - startProgress) + startProgress
                            emitter.onNext(Progress(percent = progress.toInt().coerceAtMost(endProgress)))
                        }
                    }
                })

                writer!!.start()
                // Writes the container synchronously on the subscribing thread while the writer
                // thread reports progress.
                FileOutputStream(outFile).use { fos -> fos.channel.use { channel -> container.writeContainer(channel) } }
                try {
                    writer!!.interrupt()
                } catch (e: Exception) {
                    CrashlyticsHelper.d(Exception("mergeVideosWithTheSameSize 2 - e: " + Log.getStackTraceString(e)))
                }

                // The final event carries the merged video and endProgress.
                val video = fileManager.createVideoFromUri(Uri.fromFile(outFile))
                if (video != null)
                    emitter.onNext(Progress(newVideo = video, percent = endProgress))
                else
                    emitter.onError(IllegalStateException("mergeVideos: invalid video uri"))
            } catch (e: Exception) {
                CrashlyticsHelper.d(Exception("mergeVideosWithTheSameSize 3 - e: " + Log.getStackTraceString(e)))
                emitter.onError(IllegalStateException("mergeVideos: ${e.message}"))
            } finally {
                // Cleanup runs on both success and error: every stream, source and track is closed
                // and every input file is deleted.
                fis.forEach { i -> i.close() }
                rafs.forEach { i -> i.close() }
                audioTracks.forEach { i -> i.close() }
                videoTracks.forEach { i -> i.close() }
                // delete old files
                for (file in inputFiles) {
                    file.delete()
                }
                try {
                    writer?.interrupt()
                } catch (e: Exception) {
                    CrashlyticsHelper.d(Exception("mergeVideosWithTheSameSize 4- e: " + Log.getStackTraceString(e)))

                }
                // Completion comes after onNext on success; after onError the emitter ignores it.
                emitter.onComplete()
            }
        }
    }


    /**
     * Videos with the same resolution and rotation are appended directly, others go through the FFmpeg filters;
     * a single video is copied to outFile.
     */
    fun mergeVideos(videos: List<Video>, outFile: File, startProgress: Int = 0, endProgress: Int = 100): Observable<Progress> {
        // An empty list throws here, before any Observable is created.
        val firstVideo = videos.first()
        return if (videos.size > 1) {
            val sameResolution = videos.all{it.resolution == firstVideo.resolution}
            val firstRotation = firstVideo.rotation?: 0
            val sameRotation = videos.all{(it.rotation ?: 0) == firstRotation}
            if (sameResolution && sameRotation) {
                // Same-format inputs are appended without re-encoding, and the merge deletes them
                // afterwards.
                val inputs = videos.map { it.getFile(context)}
                mergeVideosWithTheSameSize(inputs, outFile, startProgress, endProgress)
            } else {
                // Other inputs become one playlist: the first video is the main segment and the
                // rest are end segments, which the concat filter joins.
                val newPlaylist = Playlist(firstVideo)
                val endedVideos = videos.slice(IntRange(1, videos.size-1))
                endedVideos.forEach{ newPlaylist.addEndSegment(it) }

                // doFinally deletes every input video after completion, error or disposal.
                applyFFmpegFilters(newPlaylist, startProgress, endProgress, outFile).doFinally {
                    videos.forEach { it.deleteFile(context) }
                }
            }
        } else {// with one video or no video
            // A single video is copied byte for byte. Its source is not deleted.
            Observable.create { emitter ->
                val inputStream = firstVideo.inputStream(context)
                FileOutputStream(outFile).use { fileOutputStream ->
                    inputStream?.copyTo(fileOutputStream)
                }
                inputStream?.close()
                val newVideo = fileManager.createVideoFromUri(Uri.fromFile(outFile))
                if (newVideo != null) {
                    emitter.onNext(Progress(newVideo, endProgress))
                    emitter.onComplete()
                }
                else
                    emitter.onError(IllegalStateException("mergeVideos: invalid video uri"))
            }
        }
    }

    /**
     * Mixes raw PCM audio into the main video.
     */
    fun muxRawAudio(originalPlaylist: Playlist, rawAudioFile: File, outFile: File, startProgress: Int = 0, endProgress: Int = 100, shouldCopyPlaylist: Boolean = true, shouldPostOriginalIfError: Boolean = false): Observable<Progress> {
        // Mixes a headerless PCM file into the main video. shouldCopyPlaylist chooses between
        // working on internal copies and working on the given playlist. shouldPostOriginalIfError
        // makes a failed FFmpeg run report success.
        val observable = if(shouldCopyPlaylist) copyPlaylist(originalPlaylist) else Observable.just(originalPlaylist)
        return observable.flatMap { playlist ->
            val mainVideo = playlist.mainVideo
            val path = getPath(context, mainVideo)
            currentOutputPath = outFile.absolutePath

            // The options before the second -i describe the raw input. rawAudioFile must be signed
            // 16-bit little-endian samples at 44100 Hz in 2 channels, because the file itself
            // carries no format information.
            val inputs = listOf("-y") +
                    listOf("-i", path!!,
                    "-c:a", "pcm_s16le",
                    "-f", "s16le",
                    "-ar", "44100",
                    "-ac", "2",
                    "-i", rawAudioFile.absolutePath) +
                    (if (mainVideo.hasAudio(context)) "-filter_complex [0:a]volume=1[video_a];[1:a]volume=1[audio_a];[video_a][audio_a]amix=inputs=2:duration=first:dropout_transition=0[outa] -map [outa] -map 0:v".split(" ") else listOf()) +
                    (("-c:v copy -strict 2 $currentOutputPath")).split(" ")

            // isCare is true when the original playlist is used, so clean passes that flag to
            // deleteFile.
            executeFFmpegCommand(inputs, playlist, startProgress, endProgress, !shouldCopyPlaylist, shouldPostOriginalIfError )
        }
    }

    /**
     * Cuts the main video between startMs and endMs by stream copy, reporting progress over 0 to
     * 100.
     */
    fun trim(originalPlaylist: Playlist, startMs: Long, endMs: Long, outFile: File): Observable<Progress> {
        return copyPlaylist(originalPlaylist).flatMap { playlist ->
            val mainVideo = playlist.mainVideo
            val path = getPath(context, mainVideo)
            currentOutputPath = outFile.absolutePath

            val startString = formatDuration(startMs)
            var newEnd = endMs
            // Equal bounds mean the trim runs to the clip's end. For example, startMs = endMs =
            // 5000 on a 12000 ms clip trims 00:00:05.000 to 00:00:12.000. If metadata is missing,
            // the end stays at endMs.
            if(newEnd == startMs){
                // equal bounds: trim up to the end of the clip
                val videoMetadata = fileManager.getVideoMetadata(mainVideo.uri)
                newEnd = videoMetadata?.durationMs ?: endMs
            }
            val finishString = formatDuration(newEnd)
            // -ss and -to placed before -i seek in the input. With -c copy, the cut can only begin
            // on a keyframe.
            val inputs = (listOf("-y") +
                      listOf("-ss", startString, "-to", finishString, "-i", path!!) +
                      ("-c copy -ac 1 ${currentOutputPath}").split(" "))
            executeFFmpegCommand(inputs,playlist)
        }
    }

    /**
     * Apply GPUMp4Composer filters on input Video object
     * @param startProgress Start number for progress report.
     * @param endProgress Finish number for progress report. (max = 100)
     */
    private fun filterInternal(originalPlaylist: Playlist, video: Video, glFilter: GlFilter?, startProgress: Int, endProgress: Int, outFile: File): Observable<Progress> {

        // The path and the output are set when the method is called; the metadata read and the
        // render wait for subscription.
        val path = getPath(context, video)
        currentOutputPath = outFile.toString()
        return Observable.create { emitter ->
            val videoMetadata = fileManager.getVideoMetadata(video.uri)
            val size = videoMetadata?.size?.toSize()
            if (size != null)
                // The output keeps the source dimensions read from metadata.
                composer = GPUMp4Composer(path, currentOutputPath)
                        .size(size.width, size.height)
                        .filter(glFilter)
                        .listener(object : GPUMp4Composer.Listener {
                            override fun onProgress(progress: Double) {
                                // Maps the composer's 0..1 fraction into the range. For example,
                                // 0.5 over 80..100 gives 90.
                                currentProgress = (progress * (endProgress - startProgress) + startProgress).toInt().coerceAtMost(endProgress)
                                emitter.onNext(Progress(percent = currentProgress))
                            }

                            override fun onCompleted() {
                                // Completion goes through onSuccess, which builds the result from
                                // currentOutputPath and deletes the playlist's segment files.
                                onSuccess(emitter, originalPlaylist,false)
                            }

                            override fun onCanceled() {
                            }

                            override fun onFailed(exception: Exception) {
                                onFailure(emitter, exception.message.toString(), originalPlaylist)
                            }
                        })
                        .start()
            else
                emitter.onError(IllegalStateException("filter error: can not get video metadata"))
        }
    }

    /**
     * Deletes the files the playlist refers to: segment videos, facecam files and voice files. The
     * first exception stops deletion of the remaining items and is only logged.
     */
    private fun clean(playlist : Playlist, isCare : Boolean = false) {
        try {
            playlist.segments.forEach { segment ->
                segment.video.deleteFile(context, isCare)
            }
            playlist.facecams.forEach{ facecam ->
                facecam.file?.delete()
            }
            playlist.voices.forEach{
                it.file.delete()
            }
        }
        catch (e : Exception) {
            CrashlyticsHelper.d(Exception("clean - e: " + Log.getStackTraceString(e)))

        }
    }

    /**
     * Runs FFmpeg synchronously on the subscribing thread and ends the stream through onSuccess or
     * onFailure. The outcome is read from the last session's return code, not from the call
     * itself.
     */
    private fun executeFFmpegCommand(
        commands: List<String>,
        playlist: Playlist,
        startProgress: Int = 0,
        endProgress: Int = 100,
        isCare: Boolean = false,
        isReverted: Boolean = false
    ): Observable<Progress> {
        return Observable.create { emitter ->

            emitter.onNext(Progress(percent = 0))

            // The log callback is global to FFmpegKit, so each run replaces the previous run's
            // handler.
            FFmpegKitConfig.enableLogCallback { message ->
                onProgress(emitter, playlist, message.message, startProgress, endProgress)
            }
            try {
                FFmpegKit.executeWithArguments(commands.toTypedArray())
            } catch (ignored: Exception){}

            // In duration mode a success is not reported, and a cancel is the normal end because
            // onProgress cancels FFmpeg once it has the time. Other failure codes count as success
            // when isReverted is set.
            when (FFmpegKitConfig.getLastSession().returnCode.value) {
                ReturnCode.SUCCESS -> {
                    if (!isGetDuration)
                        onSuccess(emitter, playlist, isCare)
                }
                ReturnCode.CANCEL -> {
                    if (isGetDuration)
                        emitter.onComplete()
                    else
                        onFailure(emitter, commands.joinToString(" "), playlist)
                }
                else -> {
                    if (isReverted) {
                        onSuccess(emitter, playlist, isCare)
                    } else {
                        onFailure(emitter, commands.joinToString(" "), playlist)
                    }
                }
            }
        }
    }

    /**
     * Clears both metadata flags. While isGetDuration stays true, later FFmpeg jobs do not emit
     * their success result.
     */
    fun resetStatusGetMeta(){
        isGetDuration = false
        isGetMetaData = false
    }

    /**
     * Arms duration mode: the next "Duration" log line sets isGetDuration in onProgress.
     */
    fun setIsGetMetadata(isGetMeta : Boolean) {
        isGetMetaData = isGetMeta
    }

    /**
     * Turns one FFmpeg log line into a progress event, or into a duration result when in duration
     * mode.
     */
    private fun onProgress(emitter: ObservableEmitter<Progress>, playlist: Playlist, message: String, startProgress: Int, endProgress: Int) {
        val duration = playlist.clippingDurationMs()
        // The lookbehind captures the digits, colons and dots that follow "time=".
        val pattern: Pattern = Pattern.compile("(?<=time=)[\\d:.]*")
        if (message.trim().isEmpty()) return

        if (isGetMetaData && message.contains("Duration")){
            isGetDuration =true
            return
        }

        // Elapsed time from log lines such as "... time=00:00:06.16 ..."
        val inputString = Scanner(message).findWithinHorizon(pattern, 0)
        // Parses when a time was found or when duration mode is on.
        if (inputString != null && inputString.isNotEmpty() || isGetDuration)
            try {
                val timeParts = inputString!!.split(":")
                // Converts an FFmpeg time stamp to milliseconds, reading the fraction as a part of a
                // second. For example, "00:00:06.16" gives 0 + 0 + 6 * 1000 + 160 = 6160.
                val nextMs = timeParts[0].toInt() * 60 * 60 * 1000 + timeParts[1].toInt() * 60 * 1000 + timeParts[2].split(".")[0].toInt() * 1000 + timeParts[2].split(".")[1].padEnd(3, '0').take(3).toInt()
                // For example, 6160 ms of a 12320 ms clipping duration gives 50 %, which over a
                // range of 0..80 is reported as 40.
                val progress = ((nextMs/ duration.toDouble()) * 100).coerceAtMost(100.0)
                if (isGetDuration){
                    // In duration mode the parsed time is returned as the main video's duration,
                    // and the run is cancelled so executeFFmpegCommand completes on CANCEL.
                    emitter.onNext(Progress(percent = 100, newVideo = playlist.mainVideo.copy(durationMs = nextMs.toLong())))
                    FFmpegKit.cancel()
                } else{
                    currentProgress = (progress/100 * (endProgress - startProgress) + startProgress).toInt().coerceAtMost(endProgress)
                    emitter.onNext(Progress(percent = currentProgress))
                }
            } catch (e: Exception) {
                CrashlyticsHelper.d(Exception("onProgress - e: " + Log.getStackTraceString(e)))
            }
    }

    /**
     * Emits the finished video and completes, but only while currentOutputPath is set. After stop
     * it is null, so nothing is emitted. The playlist's files are deleted before the result is
     * built.
     */
    private fun onSuccess(emitter: ObservableEmitter<Progress>, playlist: Playlist, isCare: Boolean = false) {
        FFmpegKitConfig.getLastCompletedSession()
        currentOutputPath?.let {
            //clean up
            clean(playlist, isCare)
            currentOutputPath = null
            currentProgress = 0
            emitter.onNext(createSuccessProgress(playlist.mainVideo, it))
            emitter.onComplete()
        }
    }


    /**
     * Reports failure as a normal event with hasError set, followed by completion, rather than
     * through onError. It then deletes the playlist's files and logs the command and the tail of
     * the FFmpeg log.
     */
    internal fun onFailure(emitter: ObservableEmitter<Progress>, command: String, playlist: Playlist) {
        currentOutputPath = null
        currentProgress = 0
        val lastSession = FFmpegKitConfig.getLastSession()

        val log = ((lastSession?.logsAsString?.let {
            // For example, a 5000-character log keeps the characters from index 3076 onward.
            if (it.length > 1924) {
                it.substring(it.length - 1924)
            } else {
                it
            }
        }?:"Last Session is null")) // keep only the last 1924 characters of the log

        emitter.onNext(Progress(hasError = true))
        emitter.onComplete()
        clean(playlist,  false)
        val timeStamp = System.currentTimeMillis()
        CrashlyticsHelper.d(Exception("FFmpeg Error - timestamp: $timeStamp --> COMMAND: $command"))
        CrashlyticsHelper.d(Exception("FFmpeg Error - timestamp: $timeStamp --> MESSAGE: $log"))
    }


    /**
     * Cancels any FFmpeg run or GL render and clears the job state. It schedules deletion of the
     * partial output and of the internal editing directory 500 ms later, on the calling thread's
     * looper.
     */
    fun stop() {
        try {
                val outputPath = currentOutputPath
                if (outputPath != null) {
                    try {
                        FFmpegKit.cancel()
                    } catch (e: Throwable) {
                        CrashlyticsHelper.d(Exception("stop - Failed to stop FFmpeg - e: " + Log.getStackTraceString(e)))
                    }
                    composer?.cancel()
                    composer = null
                    // Deletion is scheduled only when the calling thread has a looper; otherwise
                    // nothing is posted.
                    Looper.myLooper()?. let {
                        Handler(it).postDelayed({
                            File(outputPath).delete()}, 500)
                    }
                }
        } catch (e: Exception) {
            CrashlyticsHelper.d(Exception("stop - Failed to stop editor - e: " + Log.getStackTraceString(e)))
        }
        currentProgress = 0
        currentOutputPath = null
        Looper.myLooper()?. let {
            Handler(it).postDelayed({fileManager.clearInternalEditingDirectory()}, 500)
        }
    }

    /**
     * The final event always carries 100 %, with newVideo null when the output's metadata cannot
     * be read.
     */
    private fun createSuccessProgress(originalVideo: Video, outputFilePath: String): Progress {
        val video = createEditedVideo(originalVideo, outputFilePath)
        return Progress(newVideo = video, percent = 100)
    }

    /**
     * Formats milliseconds for FFmpeg's -ss and -to; for example, 65432 gives "00:01:05.432".
     */
    private fun formatDuration(durationMs: Long): String {
        return DurationFormatUtils.formatDuration(durationMs, "HH:mm:ss.SSS")
    }

    /**
     * Keeps the original's id and filename but takes duration and resolution from the output
     * file's metadata. Returns null when that metadata is unavailable.
     */
    private fun createEditedVideo(originalVideo: Video, outputFilePath: String): Video? {
        val uri = Uri.fromFile(File(outputFilePath)).toString()
        val metadata = fileManager.getVideoMetadata(uri)
        return metadata?.let{ (durationMs, resolution) ->
            Video(originalVideo.id, uri, originalVideo.filename, durationMs, resolution)
        }
    }
}

/**
 * With no larger units in the pattern, minutes fold into seconds; for example, 65432 gives
 * "65.432".
 */
fun formatDurationSecond(durationMs: Long): String {
    return DurationFormatUtils.formatDuration(durationMs, "ss.SSS")
}

/**
 * Resolves the video's URI string to a file system path, or null when FileUtil cannot resolve it.
 */
fun getPath(context: Context, video: Video): String? {
    return FileUtil.getPath(context, Uri.parse(video.uri))
}
