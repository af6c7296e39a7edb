/*
 * Overlays a watermark image from the app's drawables onto a video with LiTr's MediaTransformer
 * and delivers the new video through an RxJava Observable. applyWatermark sizes and places the
 * overlay relative to the video's dimensions, copies the drawable into a file in internal storage,
 * and starts a transform whose listener turns the output file into a Video or an error. The
 * transformer, transform id and output file are created once per instance, so every call on the
 * same instance uses that id and writes to that file.
 */
package com.lorromex.app.editing.watermark

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.util.Size
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.linkedin.android.litr.filter.GlFilter
import com.linkedin.android.litr.filter.Transform
import com.linkedin.android.litr.filter.video.gl.BitmapOverlayFilter
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.model.Video
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class Transformation(private val context: Context) {

    private val mediaTransformer = MediaTransformer(context)
    private val fileManager: FileManager = FileManager(context)

    /**
     * Shared by transform() and cancel(), so disposing the stream cancels this instance's
     * transform by the same id.
     */
    private val id: String = UUID.randomUUID().toString()
    /**
     * Created at construction, so it exists before any transform starts and is reused by every
     * applyWatermark call on this instance.
     */
    private val outputPath = fileManager.createInternalRecordingVideoFile()

    fun applyWatermark(video: Video): Observable<Video> {

        // The stream emits exactly one Video on success; it ends with an error if the transform is
        // cancelled or fails.
        return Observable.create { emitter: ObservableEmitter<Video> ->
            val listener = object: TransformationListener {
                override fun onStarted(id: String) {}

                override fun onProgress(id: String, progress: Float) {}

                override fun onCompleted(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {

                    // Reads the finished output file back as a Video; onNext and onComplete happen
                    // only when this succeeds.
                    val video = fileManager.createVideoFromUri(Uri.fromFile(outputPath))

                    if (video != null) {
                        emitter.onNext(video)
                        emitter.onComplete()
                    }
                    else {
                        emitter.onError(Throwable("createVideoFromUri() return null !"))
                    }
                }

                override fun onCancelled(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                    // tryOnError does nothing if the subscriber has already disposed, which is the
                    // usual case when cancel() came from setCancellable.
                    emitter.tryOnError(Throwable("Transformation cancelled"))
                }

                override fun onError(id: String, cause: Throwable?, trackTransformationInfos: List<TrackTransformationInfo>?) {
                    emitter.tryOnError(cause ?: Throwable("Transformation failed"))
                }
            }

            val sizeVideo = video.getSize()
            val cornerBitmap = loadWatermarkBitmap()
            val bitmapSize = Size(cornerBitmap.width, cornerBitmap.height)
            val bitmapWidth = bitmapSize.width
            val bitmapHeight = bitmapSize.height
            // The overlay's size as a fraction of the frame: a 200x100 bitmap on a 1920x1080 video
            // gives about (0.104, 0.093).
            val sizeBitmap = PointF(
                    bitmapWidth.toFloat() / sizeVideo.width,
                    bitmapHeight.toFloat() / sizeVideo.height
            )
            val x = 0.0f
            val y = 0.0f
            val w = bitmapWidth.toFloat() / 2.0f
            val h = bitmapHeight.toFloat() / 2.0f
            // For a 200x100 bitmap on 1920x1080, w = 100 and h = 50, giving about (0.052, 0.954):
            // half the bitmap's width in from x = 0, and y flipped so it is half the bitmap's
            // height short of the far end of the y axis.
            val cornerPosition = PointF(
                    (x + w) / sizeVideo.width,
                    (sizeVideo.height - (y + h)) / sizeVideo.height
            )
            val cornerUri = Uri.fromFile(createWatermarkFile())

            val watermarkGlFilter = createGlFilter(context, cornerUri, sizeBitmap, cornerPosition, 0f)
            val videoFilters: List<GlFilter> = listOf(watermarkGlFilter);

            // Registered before transform() so a dispose that arrives while the transform runs
            // reaches mediaTransformer.cancel.
            emitter.setCancellable { mediaTransformer.cancel(id) }

            // Granularity 100 sets how often progress is reported; onProgress ignores it here.
            mediaTransformer.transform(
                    id,
                    video.parseUri(),
                    outputPath.absolutePath,
                    null,
                    null,
                    listener,
                    TransformationOptions.Builder()
                            .setGranularity(100)
                            .setVideoFilters(videoFilters)
                            .build()
            )
        }
    }

    private fun createGlFilter(context: Context, overlayUri: Uri, size: PointF, position: PointF, rotation: Float) : GlFilter {
        // Uses the application context so the filter does not hold the caller's context.
        return BitmapOverlayFilter(context.applicationContext, overlayUri, Transform(size, position, rotation))
    }

    private fun loadWatermarkBitmap(): Bitmap {
        val options = BitmapFactory.Options().apply {
            // Decodes at the image's own pixel size with no density scaling, so the ratios
            // computed from its width and height describe the image itself.
            inScaled = false
        }
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_watermark, options)
    }

    private fun getResourceUri(resourceId: Int): Uri {
        return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(resourceId))
                .appendPath(context.resources.getResourceTypeName(resourceId))
                .appendPath(context.resources.getResourceEntryName(resourceId))
                .build()
    }

    private fun createWatermarkFile(): File {
        // Fixed name: once the file exists it is reused as is and never re-copied from the
        // drawable.
        val cornerFile = File(fileManager.getInternalStorageDirectory(), "watermark.png")

        if (!cornerFile.exists()) {
            // If the stream cannot be opened, nothing is written and the returned file may not
            // exist. A copy that fails partway is removed so it is made again.
            context.contentResolver.openInputStream(getResourceUri(R.drawable.ic_watermark))?.let { stream ->
                try {
                    stream.use { input -> FileOutputStream(cornerFile).use { input.copyTo(it) } }
                } catch (e: Exception) {
                    cornerFile.delete()
                    throw e
                }
            }
        }

        return cornerFile
    }

}
