/*
 * Shows a filtered OpenGL video preview (a GPUPlayerView driven by an ExoPlayer) underneath a
 * container of text and image overlays described by a Playlist, and can render those overlays to
 * PNG files. init or setPlayer builds the GL view and starts muted playback; the first rendered
 * frame then pauses the player at seekToPosition and restores the volume. bindEvents installs
 * timelineListener, which callers feed with playback positions so each overlay is shown only
 * inside its time window. rotateOverlayView and resizeOverlayView resize both layers, push
 * rotation, scale and translation into the renderer through cropAndAspectFit, and rebuild the
 * overlay children with bindView. updatePathOverlay captures each non-blur overlay alone at video
 * resolution, stores the file path on the overlay and then calls callback; onPause detaches the GL
 * view and drops the player reference.
 */
package com.lorromex.app.editing.overlay

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.player.GPUPlayerView
import com.daasuu.gpuv.player.PlayerScaleType
import com.github.mmin18.widget.RealtimeBlurView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setImageTintColor
import com.lorromex.app.extension.toSizeF
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.viewcustom.AutoFitEditTextCustom

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Registered as a LifecycleObserver so that onPause also runs on the host's ON_PAUSE event.
 */
class MultiOverlayView : ConstraintLayout, LifecycleObserver {
    var attributeSet: AttributeSet? = null
    lateinit var overlayView: ConstraintLayout
    private lateinit var imageVideoView: ImageView
    internal lateinit var loadingView: ImageView
    lateinit var videoView: FrameLayout
    private var playlist: Playlist? = null
    internal var gpuPlayerView: GPUPlayerView? = null
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Position the player seeks to once the first frame has rendered in loadVideoPreview.
     */
    internal var seekToPosition = 0L
    /**
     * Holds the latest position passed to timelineListener, compared against each overlay's time
     * window.
     */
    private var durations = 0L
    /**
     * No-op until bindEvents replaces it; callers invoke it with the current playback position.
     */
    var timelineListener: ((timeline: Long) -> Unit) = {}
    /**
     * Called when updatePathOverlay has finished, including the case where there is nothing to
     * capture.
     */
    var callback: () -> Unit = {}
    /**
     * Main-looper handler whose pending messages are all cleared by onPause.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    fun setSeekTo(seekTo: Long) {
        seekToPosition = seekTo
    }

    /**
     * onPause runs first so any previous GL view is removed from videoView and the old player
     * reference is dropped; exactly one GPUPlayerView is then built for the new player.
     */
    fun init(playlist: Playlist, player: ExoPlayer) {
        this.onPause()
        this.playlist = playlist
        this.exoPlayer = player
        setUoGlPlayerView()
        bindEvents()
    }

    /**
     * Attaches a player only when none is held, for example after onPause has nulled it; unlike
     * init it leaves the playlist and timelineListener as they are.
     */
    fun setPlayer(exoPlayer: ExoPlayer) {
        if (this.exoPlayer == null) {
            this.exoPlayer = exoPlayer
            setUoGlPlayerView()
        }
    }

    /**
     * Asks the GL view to draw the current frame again without changing playback.
     */
    fun resumeGpuPlayerView() {
        this.gpuPlayerView?.requestRender()
    }

    /**
     * An overlay is VISIBLE when first <= position <= second, both ends inclusive: with time
     * (1000, 3000), position 3000 shows it and 3001 hides it. applyFade runs for every overlay
     * that has a time, whether or not it is inside its window.
     */
    private fun bindEvents() {
        timelineListener = {
            durations = it
            playlist?.overlays?.forEach { overlay ->
                overlay.time?.let { t ->
                    overlay.blur?.applyFade(durations)
                    overlayView.findViewWithTag<View>(overlay.tagId)?.apply {
                        if (t.second >= durations && t.first <= durations)
                            visibility = VISIBLE
                        else visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Returning true routes every touch to this view's own onTouchEvent, so the overlay children
     * never receive touch events.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * Read from the glPreviewMode XML attribute and passed to setGlFilter by setUoGlPlayerView and
     * setFilter; addFilter always passes true instead.
     */
    private var glPreviewMode: Boolean = false

    /**
     * Volume saved before loadVideoPreview mutes the player. If loadVideoPreview runs again before
     * the first frame, the saved value is reused, so the muted 0 is never stored: volume 0.8,
     * second call → still 0.8.
     */
    private var preMuteVolume: Float? = null

    /**
     * The third parameter is forwarded as the default style attribute. The inflated layout must
     * contain all four ids, because each lookup is force-unwrapped; the loading animation plays
     * until the first video frame hides it.
     */
    @JvmOverloads
    constructor(
        mContext: Context,
        attributeSet: AttributeSet? = null,
        mgIcon: Int = 0,
    ) : super(mContext, attributeSet, mgIcon) {
        val view = LayoutInflater.from(context).inflate(R.layout.overlay_view, this, true)
        this.attributeSet = attributeSet
        imageVideoView = view.findViewById(R.id.imageVideoView)!!
        overlayView = view.findViewById(R.id.overlayView)!!
        loadingView = view.findViewById(R.id.loadingView)!!
        videoView = view.findViewById(R.id.videoView)!!
        val imageView = loadingView
        Glide.with(mContext).load(R.raw.loading).into(DrawableImageViewTarget(imageView))
        // Styled attributes must be recycled; the finally block does so even if reading the value
        // throws.
        val a = context.obtainStyledAttributes(this.attributeSet, R.styleable.MultiOverlayView)
        try {
            glPreviewMode = a.getBoolean(R.styleable.MultiOverlayView_glPreviewMode, false)
        } finally {
            a.recycle()
        }
    }


    /**
     * Requires exoPlayer to be a non-null SimpleExoPlayer, otherwise the cast throws. A playlist
     * filter is applied only when a playlist is already set, which init guarantees by assigning it
     * first.
     */
    private fun setUoGlPlayerView() {
        gpuPlayerView = GPUPlayerView(context)
        gpuPlayerView!!.setSimpleExoPlayer(exoPlayer as SimpleExoPlayer)
        gpuPlayerView!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        // No automatic resizing: sizing comes from the layout params and the renderer scales set
        // in cropAndAspectFit.
        gpuPlayerView?.setPlayerScaleType(PlayerScaleType.RESIZE_NONE)

        videoView.addView(gpuPlayerView)
        gpuPlayerView?.apply {
            onResume()
            playlist?.let {
                setGlFilter(it.getGlFilter(), glPreviewMode)
            }
        }
        loadVideoPreview()
    }

    /**
     * Plays muted so that a frame gets decoded and drawn. A one-shot listener then pauses, seeks
     * to seekToPosition, restores the saved volume, hides the loading image and removes itself.
     */
    private fun loadVideoPreview() {
        val simpleExoPlayer = exoPlayer as SimpleExoPlayer
        val volume = preMuteVolume ?: simpleExoPlayer.volume
        preMuteVolume = volume
        simpleExoPlayer.playWhenReady = true
        simpleExoPlayer.volume = 0f
        exoPlayer?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // Runs on the main thread; volume here is the value captured before muting, not
                // the current 0.
                post {
                    (exoPlayer as? SimpleExoPlayer)?.apply {
                        playWhenReady = false
                        seekTo(seekToPosition)
                        this.volume = volume
                        preMuteVolume = null
                    }
                    loadingView.post { loadingView.gone() }
                    gpuPlayerView?.requestRender()
                    // Removing the listener inside its own callback ensures the pause-and-seek
                    // happens only once per loadVideoPreview call.
                    exoPlayer?.removeListener(this)
                }
            }
        })
    }

    /**
     * Detaches and forgets the GL view and drops the player reference without releasing the
     * player; setPlayer or init can attach a player again afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.d("MultiOverlayView onPause")
        mHandler.removeCallbacksAndMessages(null)
        gpuPlayerView?.onPause()
        videoView.removeAllViews()
        gpuPlayerView = null
        exoPlayer = null
    }

    /**
     * Releases the GL view's resources and drops the reference; the player reference is kept.
     */
    fun release() {
        gpuPlayerView?.apply {
            release()
        }
        gpuPlayerView = null
    }

    /**
     * Replaces the current filter and resumes GL rendering so the change is drawn.
     */
    fun setFilter(filter: GlFilter) {
        gpuPlayerView?.setGlFilter(filter, glPreviewMode)
        gpuPlayerView?.onResume()
    }

    fun refresh(position: Long) {
        gpuPlayerView?.refresh(position)
    }

    /**
     * Each call groups the playlist's base filter with the given one, so an earlier addFilter
     * result is not stacked; without a playlist it does nothing.
     */
    fun addFilter(filter: GlFilter) {
        playlist?.let {
            gpuPlayerView?.setGlFilter(GlFilterGroup(it.getGlFilter(), filter), true)
            gpuPlayerView?.onResume()
        }
    }

    /**
     * Counterpart of invisibleView: shows the listed overlays and resets blur overlays' tint to
     * transparent.
     */
    private fun visibleView(listMultiView: List<MultiOverlay>) {
        listMultiView.forEach {
            findViewWithTag<View>(it.tagId)?.apply { visibility = VISIBLE }
            if (it.state == OverlayState.BLUR) {
                findViewWithTag<RealtimeBlurView>(it.tagId)?.apply {
                    setOverlayColor(
                        ContextCompat.getColor(
                            this@MultiOverlayView.context,
                            R.color.transparent
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides every non-filter overlay except id with INVISIBLE, which keeps their layout space, and
     * tints the blur view for id white.
     */
    private fun invisibleView(id: String, state: OverlayState) {
        playlist?.overlays?.filter { overlay -> overlay.tagId != id && overlay.glFilter == null }
            ?.forEach { multiOverlay ->
                findViewWithTag<View>(multiOverlay.tagId)?.apply {
                    visibility = INVISIBLE
                }
            }
        if (state == OverlayState.BLUR) {
            findViewWithTag<RealtimeBlurView>(id)?.apply {
                setOverlayColor(
                    ContextCompat.getColor(
                        this@MultiOverlayView.context,
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Without a playlist or any non-filter overlay, callback fires at once. Otherwise every
     * overlay is hidden, then each non-blur one is made visible alone, captured and hidden again;
     * finally the recorded visibilities are restored and callback runs. Blur overlays stay hidden
     * during capture and are not captured.
     */
    fun updatePathOverlay(rotation: Int) {
        val mLstMO = playlist?.overlays?.filter { overlay -> overlay.glFilter == null }
            ?.takeIf { it.isNotEmpty() } ?: kotlin.run {
            callback()
            return
        }

        val visibleMap = mutableMapOf<String, Boolean>()

        mLstMO.forEach {
            // An overlay without a tagId throws here.
            val tagId = it.tagId!!
            val view = overlayView.findViewWithTag<View>(tagId)
            visibleMap[tagId] = view?.visibility == VISIBLE
            view?.visibility = GONE
        }

        // Observable.create is cold: the body runs only when concat subscribes, which is after the
        // previous capture has completed, so each bitmap contains only its own overlay.
        val observables = mLstMO.filter { it.state != OverlayState.BLUR }.mapNotNull { overlay ->
                overlayView.findViewWithTag<View>(overlay.tagId!!)?.run {
                    Observable.create<View> { emitter ->
                        visibility = VISIBLE
                        // Capture waits for the next frame so the visibility change has been laid
                        // out. The bitmap work and file write then run on the main thread, where
                        // the views are drawn, and the path is stored on Main.
                        post {
                            GlobalScope.launch(Dispatchers.Main) {
                                val path = getPath(rotation, overlay.tagId!!, overlay.state!!)

                                withContext(Dispatchers.Main) {
                                    overlay.pathImage = path
                                    emitter.onNext(this@run)
                                    emitter.onComplete()
                                }
                            }
                        }
                    }
                }
            }


        // concat subscribes to the captures one after another, in list order.
        Observable.concat(observables)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Hidden again so that the next capture does not include this overlay.
                    it.visibility = GONE
                },
                {

                },
                {
                    // Restores each overlay to VISIBLE if it was visible before capture, otherwise
                    // GONE.
                    mLstMO.forEach {
                        overlayView.findViewWithTag<View>(it.tagId!!)?.run {
                            visibility = if (visibleMap[tag!!] == true) VISIBLE else GONE
                        }
                    }
                    callback()
                },
            )
    }


    /**
     * The target size is the crop rect if one is set, else the main video size, swapped for odd
     * quarter turns. Example: crop 1080x1920, rotation 90 → 1920x1080; with overlayView at 960x540
     * the scales are 2 and 2, giving a 1920x1080 bitmap.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun getPath(rotation: Int, tagId: String, state: OverlayState): String {
        var viewSize = playlist!!.cropRect?.let { Size(it.width, it.height) }
            ?: run { playlist!!.mainVideo!!.getSize() }

        if (rotation / 90 % 2 != 0) {
            viewSize = Size(viewSize.height, viewSize.width)
        }

        val scaleX = viewSize.width.toFloat() / overlayView.width
        val scaleY = viewSize.height.toFloat() / overlayView.height

        val bitmap = when (state) {
            OverlayState.BLUR -> getBitmapFromViewBlur(overlayView, scaleX, scaleY)
            else -> getBitmapFromView(overlayView, scaleX, scaleY)
        }

        return saveToInternalStorage(bitmap, tagId)
    }

    /**
     * The bitmap is the view size times the scale, rounded. The background is drawn before
     * canvas.scale, so it is not scaled; the view is then drawn scaled to fill the bitmap. Drawing
     * TRANSPARENT leaves the fresh pixels transparent.
     */
    private fun getBitmapFromView(  view: ViewGroup, scaleX: Float, scaleY: Float): Bitmap {
        val returnBitmap = Bitmap.createBitmap(
            Math.round(view.width * scaleX),
            Math.round(view.height * scaleY),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnBitmap)
        val bgDrawable = view.background

        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(android.graphics.Color.TRANSPARENT)
        }
        canvas.scale(scaleX, scaleY)
        view.draw(canvas)
        return returnBitmap
    }

    /**
     * Differs from getBitmapFromView in filling black when there is no background and rotating the
     * canvas by the view's rotation, about the origin, before scaling.
     */
    private fun getBitmapFromViewBlur(view: View, scaleX: Float, scaleY: Float): Bitmap {
        val returnBitmap = Bitmap.createBitmap(
            Math.round(view.width * scaleX),
            Math.round(view.height * scaleY),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(android.graphics.Color.BLACK)
        }
        canvas.rotate(view.rotation)
        canvas.scale(scaleX, scaleY)
        view.draw(canvas)
        return returnBitmap
    }

    /**
     * Writes into the app-private directory that getDir names with an "app_" prefix. The name is
     * image + hh_mm_ss + "_" + id + ".png", e.g. image03_15_42_abc.png, so saving the same id
     * within the same second replaces the file. The path is returned even if writing failed.
     */
    private fun saveToInternalStorage(bitmapImage: Bitmap, id: String): String {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "image" + getDateFormat() + "_$id" + ".png")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return mypath.absolutePath
    }

    /**
     * 12-hour clock without an AM/PM marker, formatted in the default locale.
     */
    private fun getDateFormat(): String? {
        val date = Date()
        val strDateFormat = "hh_mm_ss"
        val dateFormat = SimpleDateFormat(strDateFormat, Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Scales the GL view by target size over current size and animates rotation and scale. When
     * the horizontal factor exceeds 1, the view is resized to the target at the end and its scale
     * reset to 1. The overlay stays hidden for one animation duration and is then rebuilt.
     */
    fun rotateOverlayView(
        widthO: Int,
        heightO: Int,
        degree: Int,
        isDoAnimation: Boolean = false
    ) {
        // Falls back to a scale of 1 when there is no GL view to measure.
        lateinit var scale: Pair<Float, Float>
        if (gpuPlayerView != null) {
            scale = Pair(
                widthO.toFloat() / gpuPlayerView!!.width,
                heightO.toFloat() / gpuPlayerView!!.height
            )
        } else scale = 1f to 1f
        var (swapWidth, swapHeight) = scale
        // A fresh ValueAnimator carries the platform default duration, 300 ms; it is used both for
        // the animation and for the overlay delay.
        val duration = ValueAnimator().duration
        gpuPlayerView?.setRendererRotation(degree)
        cropAndAspectFit(degree)
        gpuPlayerView?.animate()
            ?.rotation(degree.toFloat())
            ?.scaleX(swapWidth)
            ?.scaleY(swapHeight)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    if (swapWidth > 1) {
                        setPlayerViewSize(widthO, heightO)
                        gpuPlayerView?.apply {
                            scaleX = 1f
                            scaleY = 1f
                        }
                    }
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
            ?.setDuration(if (isDoAnimation) duration else 0)
            ?.start()

        // Even quarter-turn counts keep width and height, odd ones swap them: degree 90 with
        // 1080x1920 gives params 1920x1080.
        overlayView.post {

            val param = overlayView.layoutParams
            when (degree / 90 % 2) {
                0 -> {
                    param.width = widthO
                    param.height = heightO
                }
                else -> {
                    param.width = heightO
                    param.height = widthO
                }
            }
            overlayView.layoutParams = param
        }
        overlayView.visibility = View.INVISIBLE
        // bindView runs after the animation duration so the children are rebuilt from
        // overlayView's new size.
        overlayView.postDelayed({
            bindView()
            overlayView.visibility = View.VISIBLE
        }, duration)
    }

    /**
     * Changes the existing layout params in a posted message and reassigns them so a new layout
     * pass is requested; does nothing without a GL view or params.
     */
    internal fun setPlayerViewSize(widthO: Int, heightO: Int) {
        Timber.d("set gpuPlayerView change size $widthO $heightO")

        gpuPlayerView?.apply {
            post {
                gpuPlayerView?.layoutParams?.apply {
                    width = widthO
                    height = heightO
                }?.run {
                    gpuPlayerView?.layoutParams = this
                }
            }
        }
    }

    /**
     * No animation. For odd quarter turns the player gets swapped dimensions while the overlay
     * keeps the given ones: degree 90f with 1080x1920 gives a 1920x1080 player rotated by 90, over
     * a 1080x1920 overlay.
     */
    fun resizeOverlayView(widthO: Int, heightO: Int, degree: Float) {
        val (w, h) = if (degree.toInt() / 90 % 2 == 0) widthO to heightO
        else heightO to widthO

        setPlayerViewSize(w, h)
        gpuPlayerView?.rotation = degree
        gpuPlayerView?.setRendererRotation(degree.toInt())
        gpuPlayerView?.scaleX = 1f
        gpuPlayerView?.scaleY = 1f
        cropAndAspectFit(degree.toInt())
        overlayView.apply {
            val param = overlayView.layoutParams
            param.width = widthO
            param.height = heightO
            layoutParams = param
            // Posted rather than run inline, because the children's positions are computed from
            // overlayView's width and height.
            post {
                bindView()
            }

        }
    }

    /**
     * The player box has the playlist's currVideoSize aspect fitted inside the main video size;
     * missing sizes default to 1x1. Odd quarter turns swap the video and player sides. With a
     * crop, the renderer is scaled by player over crop and translated to the crop's centre;
     * without one, it is scaled by player over video.
     */
    private fun cropAndAspectFit(degree: Int) {
        val videoSize = this.playlist?.mainVideo?.getSize() ?: Size(1, 1)
        val playerSize =
            this.playlist?.currVideoSize ?: SizeF(1f, 1f)

        val finalSize = calculatePlayerSize(playerSize, videoSize.toSizeF())
        var videoWidth = videoSize.width.toFloat()
        var videoHeight = videoSize.height.toFloat()
        var playerWidth = finalSize.width
        var playerHeight = finalSize.height
        if (degree / 90 % 2 == 1) {
            videoHeight = videoSize.width.toFloat()
            videoWidth = videoSize.height.toFloat()
            playerHeight = finalSize.width
            playerWidth = finalSize.height
        }
        playlist?.cropRect?.let {
            var cropWidth = it.width.toFloat()
            var cropHeight = it.height.toFloat()
            val cropX = it.x.toFloat()
            val cropY = it.y.toFloat()
            if (degree / 90 % 2 == 1) {
                cropWidth = it.height.toFloat()
                cropHeight = it.width.toFloat()
            }
            // Example: player 1080x1080 with crop 540x540 gives renderer scales 2 and 2.
            val (scaleX, scaleY) =
                (playerWidth / cropWidth) to (playerHeight / cropHeight)
            gpuPlayerView?.setRendererScaleX(scaleX)
            gpuPlayerView?.setRendererScaleY(scaleY)

            // The crop rect is rotated about the video centre; mapRect then returns the bounding
            // box of the rotated rect, whose sides match the swapped cropWidth and cropHeight.
            val matrix = Matrix()
            val rect = RectF(
                cropX, cropY, cropX + it.width, cropY + it.height
            )
            matrix.setRotate(
                degree.toFloat(),
                videoSize.width.toFloat() * 1f / 2,
                videoSize.height.toFloat() * 1f / 2
            )
            matrix.mapRect(rect)
            // Offset of the rotated crop center from the video center, in units of half the crop size
            val rX = (((rect.left + cropWidth / 2) - videoSize.width.toFloat() * 1f / 2) / cropWidth)
                .times(2f)
            val rY = (((rect.top + cropHeight / 2) - videoSize.height.toFloat() * 1f / 2) / cropHeight)
                .times(2f)
            gpuPlayerView?.setRendererTranslateX(rX)
            gpuPlayerView?.setRendererTranslateY(rY)
            return
        } ?: kotlin.run {
            val (scaleX, scaleY) =
                (playerWidth / videoWidth) to (playerHeight / videoHeight)
            gpuPlayerView?.setRendererScaleX(scaleX)
            gpuPlayerView?.setRendererScaleY(scaleY)
        }
    }

    /**
     * Fits a box with the first argument's aspect ratio inside the second's bounds. Example: first
     * 1080x1080 (ratio 1), second 1920x1080 (ratio 1.78) → 1080x1080. Equal ratios return the
     * second size unchanged.
     */
    private fun calculatePlayerSize(videoSize: SizeF, uiPlayerSize: SizeF): SizeF {
        val uiWidth: Float = uiPlayerSize.width
        val uiHeight: Float = uiPlayerSize.height
        val uiRatio = uiWidth / uiHeight
        val videoRatio = videoSize.width / videoSize.height
        if (uiRatio > videoRatio) {
            return SizeF(uiHeight * videoRatio, uiHeight)
        } else if (uiRatio < videoRatio) {
            return SizeF(uiWidth, uiWidth / videoRatio)
        } else {
            return SizeF(uiWidth, uiHeight)
        }
    }

    /**
     * Discards all overlay children and recreates them from the playlist at the current
     * overlayView size.
     */
    private fun bindView() {
        overlayView.removeAllViews()
        playlist?.overlays?.forEach {
            handlerMultiOverlay(it)
        }
        overlayView.invalidate()
        overlayView.requestLayout()
    }


    /**
     * Maps the crop rect from video pixels to bitmap pixels proportionally: video 1920 wide,
     * bitmap 960 wide, crop x 480 → 240. Returns the bitmap unchanged without a crop, and null
     * without a playlist.
     */
    private fun getResizeBitmap(bitmap: Bitmap): Bitmap? {
        playlist?.apply {
            val bWidth = bitmap.width
            val bHeight = bitmap.height
            val size = mainVideo!!.getSize()
            return cropRect?.let {
                Bitmap.createBitmap(
                    bitmap,
                    (it.x.toFloat() / size.width * bWidth).toInt(),
                    (it.y.toFloat() / size.height * bHeight).toInt(),
                    (it.width.toFloat() / size.width * bWidth).toInt(),
                    (it.height.toFloat() / size.height * bHeight).toInt(),
                )
            } ?: bitmap
        }
        return null
    }

    /**
     * Uses the context's resources so the drawable is scaled for the screen density.
     */
    private fun getRotateDrawable(bitmap: Bitmap): Drawable {
        return BitmapDrawable(context?.resources, bitmap)
    }

    /**
     * TEXT becomes an auto-fit text view, STOCK and EMOJI become image views, and any other state
     * adds no child.
     */
    private fun handlerMultiOverlay(multiOverlay: MultiOverlay) {
        when (multiOverlay.state) {
            OverlayState.TEXT -> createOverlayView(multiOverlay)
            OverlayState.STOCK -> createOverlayEmoji(multiOverlay)
            OverlayState.EMOJI -> createOverlayEmoji(multiOverlay)
            else -> {}
        }
    }

    /**
     * positionFrame is in main-video pixels and is scaled to overlayView pixels: x 960 of a
     * 1920-wide video on a 540-wide overlay → 270. A missing position or size throws. The child
     * starts visible only when its start time is 0 or absent; timelineListener shows the others
     * later.
     */
    private fun createOverlayEmoji(overlay: MultiOverlay) {
        val imageView = ImageView(context)
        val mainVideo = playlist?.mainVideo!!

        var x = overlay.positionFrame?.position?.x!! / mainVideo.getSize().width * overlayView.width
        val y =
            overlay.positionFrame?.position?.y!! / mainVideo.getSize().height * overlayView.height
        val width = overlay.positionFrame?.size?.width!!.toFloat() / mainVideo.getSize().width *
                overlayView.width
        val height =
            overlay.positionFrame?.size?.height!!.toFloat() / mainVideo.getSize().height *
                    overlayView.height

        val lp = LayoutParams(width.toInt(), height.toInt())
        imageView.layoutParams = lp

        imageView.x = x
        imageView.y = y
        // With no emoji resource, the image comes from emojiFile, loaded by Glide at 1500x1500 and
        // bound to this view's lifecycle.
        if (overlay.emoji == null)
            Glide.with(this)
                .asBitmap()
                .load(overlay.emojiFile)
                .into(object : CustomTarget<Bitmap>(1500, 1500) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imageView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        else {
            // COLOR_FLEX selects the flexible color; otherwise the fixed color is used, and no
            // tint is applied when the chosen color is null.
            val color = if (overlay.emojiColor == FontColorItem.COLOR_FLEX)
                overlay.emojiColorFlex?.color
            else
                overlay.emojiColor?.color
            color?.apply {
                imageView.setImageTintColor(this)
            }
            // Resource id 0 is used when the emoji has no icon.
            imageView.setImageResource(overlay.emoji?.icon ?: 0)
        }

        imageView.rotation = overlay.positionFrame?.rotate ?: 0f
        imageView.tag = overlay.tagId
        overlayView.addView(imageView, lp)
        if ((overlay.time?.first ?: 0L) == 0L)
            imageView.visibility = VISIBLE
        else
            imageView.visibility = GONE
    }

    /**
     * Uses the same video-to-overlay coordinate mapping as createOverlayEmoji. The font is loaded
     * from an asset path or falls back to the default typeface; a missing text color throws; the
     * size is in dip, defaulting to 30, and may auto-shrink down to 1.
     */
    private fun createOverlayView(overlay: MultiOverlay) {
        val textView = AutoFitEditTextCustom(context)
        val mainVideo = playlist?.mainVideo!!

        val x = overlay.positionFrame?.position?.x!! / mainVideo.getSize().width * overlayView.width
        val y =
            overlay.positionFrame?.position?.y!! / mainVideo.getSize().height * overlayView.height
        val width = overlay.positionFrame?.size?.width!!.toFloat() / mainVideo.getSize().width *
                overlayView.width
        val height =
            overlay.positionFrame?.size?.height!!.toFloat() / mainVideo.getSize().height *
                    overlayView.height
        val lp = LayoutParams(width.toInt(), height.toInt())

        textView.apply {
            layoutParams = lp
            this.x = x
            this.y = y
            gravity = Gravity.CENTER
            val typeFace = overlay.textModel?.textFont?.let {
                Typeface.createFromAsset(context?.assets, it.path)
            } ?: Typeface.DEFAULT
            typeface = typeFace
            val textColor =
                if (overlay.textModel?.textColor == FontColorItem.COLOR_FLEX) overlay.textModel?.textColorFlex?.color!!
                else overlay.textModel?.textColor?.color!!

            setTextColor(textColor)
            overlay.textModel?.backgroundColor?.let {
                setBackgroundColor(it.color!!)
            }

            setMinTextSize(1f)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, overlay.textSize ?: 30f)
            setText(overlay.textModel?.textName ?: "")
            rotation = overlay.positionFrame?.rotate ?: 0f
        }
        textView.tag = overlay.tagId
        val startTime = overlay.time?.first ?: 0L
        overlayView.addView(textView, lp)
        if (startTime == 0L)
            textView.visibility = VISIBLE
        else
            textView.visibility = GONE
    }

    /**
     * Measures the text with the view's typeface and pixel size, lowering the size by 1 px until
     * the bounds are no wider than desiredWidth, then applies it in px. Example: 40 px text
     * measuring 520 against 500 shrinks step by step until it fits. Empty text measures 0 and
     * keeps its size.
     */
    fun correctWidth(textView: EditText, desiredWidth: Int) {
        val paint = Paint()
        val bounds = Rect()
        paint.typeface = textView.typeface
        var textSize: Float = textView.textSize
        paint.textSize = textSize
        val text: String = textView.text.toString()
        paint.getTextBounds(text, 0, text.length, bounds)
        while (bounds.width() > desiredWidth) {
            textSize--
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, bounds)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
