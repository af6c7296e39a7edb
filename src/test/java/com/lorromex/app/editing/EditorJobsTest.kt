package com.lorromex.app.editing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.model.PublishOption
import com.lorromex.app.R
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.editing.adjustments.AdjustmentsFragment
import com.lorromex.app.editing.crop.CropFragment
import com.lorromex.app.editing.effects.Effect
import com.lorromex.app.editing.effects.EffectsFragment
import com.lorromex.app.editing.filter.FilterFragment
import com.lorromex.app.editing.insert.InsertVideosFragment
import com.lorromex.app.editing.insert.InsertVideosViewModel
import com.lorromex.app.editing.speed.SpeedFragment
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.editing.timeline.Thumbnail
import com.lorromex.app.editing.timeline.Thumbnails
import com.lorromex.app.editing.timeline.ThumbnailsAdapter
import com.lorromex.app.editing.trim.ChromeosTrimFragment
import com.lorromex.app.editing.trim.TrimFragment
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Video
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.videos.OpenH264DialogFragment
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowStatFs

/**
 * The editor's jobs, from a two-second recording in the list through the pager's edit button and
 * the editor's menu; each saved edit is checked on the file ffmpeg wrote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class EditorJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    private lateinit var app: LaunchedApp
    private val videos get() = ViewModelProvider(app.activity, app.activity.viewModelFactory)[VideoViewModel::class.java]
    private val editor get() = app.shown() as VideoEditFragment

    /** The recording opened from the list: in the pager, or on a Chromebook in its preview. */
    private fun openRecording(chromebook: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", chromebook)
        MediaStoreStandIn.install()
        AppDatabase.getInstance(context).videoDao().insertAll(listOf(EditorTest.recording()))
            .subscribeOn(Schedulers.io()).blockingGet()
        app = LaunchedApp(backend) { markFreshInstall(); saveDoNotAskControlSettingsAgain(true) }
        // without the H.264 codec (no network here) the list first says so; the user taps OK
        await { app.shown() is OpenH264DialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogPositive).performClick()
        await { app.nav.currentDestination?.id == R.id.videoListFragment }
        val list = app.activity.findViewById<RecyclerView>(R.id.videosView)
        await { layOut(list); list.childCount > 1 }
        list.getChildAt(0).performClick()
        await { app.nav.currentDestination?.id == if (chromebook) R.id.videoPreviewChromeFragment else R.id.videoPagerFragment }
    }

    private fun openEditor(chromebook: Boolean = false): VideoEditFragment {
        openRecording(chromebook)
        await { app.activity.findViewById<View?>(if (chromebook) R.id.btnEdit else R.id.editButton)?.performClick(); app.nav.currentDestination?.id == R.id.editingFragment }
        await { videos.draft.value != null }
        return editor
    }

    private fun await(timeoutMs: Long = 15_000, done: () -> Boolean) = try {
        awaitMain(timeoutMs, done)
    } catch (e: IllegalStateException) {
        throw AssertionError("at ${app.nav.currentDestination?.label} showing ${app.shown()}", e)
    }

    private fun layOut(view: View, width: Int = 1080, height: Int = 1920) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    /** Taps the editor's menu entry of [type] and waits for the screen it opens. */
    private fun tap(type: EditMenuItemType, opens: Int? = null) {
        val index = editor.getFragmentViewModel(VideoEditViewModel::class.java).normalMenuItems.value!!.indexOfFirst { it.type == type }
        val menu = editor.binding!!.bottomNavNormal
        await { menu.scrollToPosition(index); layOut(menu, 4000, 200); menu.findViewHolderForAdapterPosition(index) != null }
        menu.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        if (opens != null) await { app.nav.currentDestination?.id == opens }
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        await { layOut(list, 4000, 300); list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun backInEditor() = await { app.nav.currentDestination?.id == R.id.editingFragment && app.shown() is VideoEditFragment }

    /** Save, then "save a copy" or "modify" in the confirmation; the saved recording. */
    private fun save(aCopy: Boolean): Video {
        editor.binding!!.saveButton.performClick()
        await { app.shown() is ConfirmSavingDialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(if (aCopy) R.id.btDialogPositive else R.id.btDialogNegative).performClick()
        // back in the list, where the codec note shows again
        await(60_000) { app.shown() is OpenH264DialogFragment }
        return videos.video.value!!
    }

    private fun probe(video: Video) = FfprobeMetadataRetriever.probe(video.getFile(app.activity).path)
    private fun duration(video: Video) = probe(video)[android.media.MediaMetadataRetriever.METADATA_KEY_DURATION]!!.toDouble()
    /** The grey levels of [video]'s first frame. */
    private fun lumas(video: Video) = ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getFile(app.activity).path, "-frames:v", "1",
        "-f", "rawvideo", "-pix_fmt", "gray", "-").start().inputStream.readBytes().map { it.toInt() and 0xff }

    @Test
    fun aRecordingOpensInTheEditorWithItsMenu() {
        val editor = openEditor()
        assertEquals(1, videos.draft.value!!.segments.size)
        assertEquals(12, editor.binding!!.bottomNavNormal.adapter!!.itemCount)
        assertFalse(videos.canUndo(videos.previousDrafts.value))
    }

    @Test
    fun trimKeepsTheChosenRangeAndSavesACopy() {
        openEditor()
        tap(EditMenuItemType.TRIM, R.id.trimFragment)
        val trim = app.shown() as TrimFragment
        trim.binding!!.timelineView.onExtremeChangedListener(Extreme(500, 1500), ExtremeSide.Left)
        trim.binding!!.controlsView.doneButton.performClick()
        backInEditor()
        val saved = save(aCopy = true)
        assertEquals(1000.0, duration(saved), 150.0)
        // the copy joins the original, which stays; the watermark check stays in force
        await { videos.videos.value?.size == 2 }
        assertFalse(app.pref.isPurchased())
    }

    @Test
    fun aChromebookCutTakesOutTheMarkedPart() {
        openEditor(chromebook = true)
        tap(EditMenuItemType.CUT, R.id.chromeosTrimFragment)
        val cut = app.shown() as ChromeosTrimFragment
        val timeline = cut.binding!!.timelineView
        timeline.onMarkerDragging(500)
        await { cut.binding!!.cutButton.performClick(); timeline.currentMarkerPair != null }
        timeline.onMarkerDragging(1200)
        await { cut.binding!!.cutRightArrow.performClick(); timeline.currentMarkerPair!!.endPositionMs == 1200L }
        cut.binding!!.okCutButton.performClick()
        cut.binding!!.controlsView.doneButton.performClick()
        backInEditor()
        assertEquals(1300L, videos.draft.value!!.clippingDurationMs())
        assertEquals(1300.0, duration(save(aCopy = true)), 150.0)
    }

    @Test
    fun speedDoublesAndModifyReplacesTheOriginal() {
        openEditor()
        tap(EditMenuItemType.SPEED, R.id.speedFragment)
        val speed = app.shown() as SpeedFragment
        speed.binding!!.increaseSpeedButton.performClick()
        speed.binding!!.increaseSpeedButton.performClick()
        speed.binding!!.doneButton.performClick()
        backInEditor()
        assertEquals(2f, videos.draft.value!!.speed)
        val saved = save(aCopy = false)
        assertEquals(1000.0, duration(saved), 250.0)
        await { videos.videos.value?.map { it.uri } == listOf(saved.uri) }
    }

    @Test
    fun speedReopensAtTheChosenSpeed() {
        openEditor()
        tap(EditMenuItemType.SPEED, R.id.speedFragment)
        (app.shown() as SpeedFragment).binding!!.decreaseSpeedButton.performClick()
        (app.shown() as SpeedFragment).binding!!.doneButton.performClick()
        backInEditor()
        tap(EditMenuItemType.SPEED, R.id.speedFragment)
        val speed = (app.shown() as SpeedFragment).binding!!
        await { speed.speedSeek.getProgress() == 0.5f && speed.playerView.player?.playbackParameters?.speed == 0.5f }
    }

    private fun speedUpAndUndo() {
        tap(EditMenuItemType.SPEED, R.id.speedFragment)
        (app.shown() as SpeedFragment).binding!!.increaseSpeedButton.performClick()
        (app.shown() as SpeedFragment).binding!!.doneButton.performClick()
        backInEditor()
        editor.binding!!.undoButton.performClick()
        await { videos.draft.value!!.speed == 1f && editor.binding!!.redoButton.isEnabled }
    }

    @Test
    fun cropToASquare() {
        openEditor()
        // a crop made after an undone speed change ends what could be redone: Redo can't drop the crop
        speedUpAndUndo()
        tap(EditMenuItemType.CROP, R.id.cropFragment)
        val crop = app.shown() as CropFragment
        // the player shows the 64x48 video at 640x480, and the crop overlay takes that size
        crop.binding!!.cropOverlayView.layoutParams = crop.binding!!.cropOverlayView.layoutParams.apply { width = 640; height = 480 }
        layOut(crop.requireView())
        crop.binding!!.ratio1x1Button.performClick()
        crop.binding!!.doneButton.performClick()
        backInEditor()
        await { !editor.binding!!.redoButton.isEnabled }
        assertTrue(videos.draft.value!!.cropRect != null && videos.draft.value!!.speed == 1f)
        val size = probe(save(aCopy = true))
        assertEquals(size[android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH], size[android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT])
    }

    @Test
    fun rotateWithUndoAndRedo() {
        openEditor()
        // a rotation is a new edit too: it ends what could be redone
        speedUpAndUndo()
        tap(EditMenuItemType.ROTATE)
        await { videos.degree.value == 90 && !editor.binding!!.redoButton.isEnabled }
        editor.binding!!.undoButton.performClick()
        await { videos.degree.value == 0 }
        editor.binding!!.redoButton.performClick()
        await { videos.degree.value == 90 }
        // undoing a later speed change keeps the rotation
        speedUpAndUndo()
        await { videos.degree.value == 90 }
        assertEquals("48x64", save(aCopy = true).resolution)
    }

    @Test
    fun adjustmentsBrightenTheVideo() {
        openEditor()
        // a second visit edits a copy: Cancel leaves the applied 0.3, Done is a new step that undo takes back
        val brightness = { videos.draft.value!!.overlays.single().adjustments!!.brightness }
        repeat(3) { visit ->
            tap(EditMenuItemType.ADJUSTMENTS, R.id.adjustmentsFragment)
            val adjust = app.shown() as AdjustmentsFragment
            await { adjust.binding!!.segmentControlView.brightnessSlider.onValueChanged(if (visit == 0) 0.3f else -1f); adjust.binding!!.doneButton.isEnabled }
            (if (visit == 1) adjust.binding!!.cancelButton else adjust.binding!!.doneButton).performClick()
            backInEditor()
            assertEquals(if (visit == 2) -1f else 0.3f, brightness(), 0f)
        }
        editor.binding!!.undoButton.performClick()
        await { brightness() == 0.3f }
        assertTrue(videos.draft.value!!.isFiltered)
        val saved = save(aCopy = true)
        assertEquals(2000.0, duration(saved), 150.0)
        // brightened by 0.3 (the testsrc frame averages 125 as it is, 188 so)
        assertTrue(lumas(saved).average() > 150)
    }

    @Test
    fun aColourFilterIsBurntIn() {
        openEditor()
        tap(EditMenuItemType.FILTER, R.id.filterFragment)
        // the device's back goes back to the editor (navigation knows it), and Filter opens again;
        // Effects and Adjustments, without a back handler of their own either, go back the same way
        app.activity.onBackPressedDispatcher.onBackPressed()
        backInEditor()
        assertFalse(app.activity.isFinishing)
        tap(EditMenuItemType.FILTER, R.id.filterFragment)
        val filter = app.shown() as FilterFragment
        tapItem(filter.binding!!.recyclerViewFilter, 1)
        filter.binding!!.doneButton.performClick()
        backInEditor()
        assertTrue(videos.draft.value!!.isFiltered)
        // in the editor the device's back still asks before discarding; "go back" stays
        app.activity.onBackPressedDispatcher.onBackPressed()
        await { app.shown() is ConfirmCancelDialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogNegative).performClick()
        backInEditor()
        assertTrue(videos.draft.value!!.isFiltered)
        assertEquals(2000.0, duration(save(aCopy = true)), 150.0)
    }

    @Test
    fun anEffectIsBurntIn() {
        openEditor()
        val threads = Thread.getAllStackTraces().keys
        tap(EditMenuItemType.EFFECTS, R.id.effectsFragment)
        val effects = app.shown() as EffectsFragment
        tapItem(effects.binding!!.recyclerViewFilter, Effect.PIXELLATE.ordinal)
        effects.binding!!.doneButton.performClick()
        backInEditor()
        // the thumbnails' render thread ends once it has nothing left to draw
        await { (Thread.getAllStackTraces().keys - threads).none { it.name.startsWith("pool-") } }
        assertTrue(videos.draft.value!!.isFiltered)
        val saved = save(aCopy = true)
        assertEquals(2000.0, duration(saved), 150.0)
        // a 64x48 frame gets blocks 20000 / 64 px wide: one flat block where the source has its test pattern
        val luma = lumas(saved)
        assertTrue("luma ${luma.min()}..${luma.max()}", luma.max() - luma.min() <= 8)
    }

    /** The view holder at [position] of [list], once laid out. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        await { list.scrollToPosition(position); layOut(list, 4000, 300); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Drags row [from] of [list] by its overlay over row [to], as a finger does, and lets go. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val target = row(list, to).itemView
        val dragged = row(list, from).itemView
        val x = dragged.left + dragged.width / 2f
        val dx = target.right - dragged.right + dragged.width / 2f
        val touch = { action: Int, atX: Float ->
            val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, atX, dragged.top + dragged.height / 2f, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, x)
        // the first move is taken over by the ItemTouchHelper, the second moves the row
        touch(MotionEvent.ACTION_MOVE, x + dx)
        touch(MotionEvent.ACTION_MOVE, x + dx)
        layOut(list, 4000, 300)
        touch(MotionEvent.ACTION_UP, x + dx)
    }

    @Test
    fun segmentsAreDuplicatedDeletedAndReorderedWithUndoAndRedo() {
        openEditor()
        editor.binding!!.insertVideosButton.performClick()
        app.activity.findViewById<View>(R.id.existingRecordingButton).performClick()
        await { app.nav.currentDestination?.id == R.id.existingRecordingsFragment }
        row(app.shown().requireView().findViewById(R.id.recyclerView), 0).itemView.performClick()
        app.shown().requireView().findViewById<View>(R.id.doneButton).performClick()
        await { app.nav.currentDestination?.id == R.id.insertVideosFragment }
        val insert = app.shown() as InsertVideosFragment
        val model = insert.getFragmentViewModel(InsertVideosViewModel::class.java)
        await(60_000) { model.playlist.value?.segments?.size == 2 }
        val container = insert.binding!!.scrollableTimelineView.findViewById<RecyclerView>(R.id.recyclerView)
        val segments = { row(container, 0).itemView.findViewById<RecyclerView>(R.id.segmentsView) }
        val thumbnails = { i: Int -> row(segments(), i).itemView.findViewById<RecyclerView>(R.id.thumbnailsView) }
        // the inserted clip is tapped, duplicated, and then deleted: its copy stays
        row(thumbnails(1), 0).itemView.performClick()
        await { model.playlist.value!!.segments[1].selected }
        row(insert.binding!!.bottomNavInsert, 0).itemView.performClick()
        await { model.playlist.value!!.segments.size == 3 }
        row(insert.binding!!.bottomNavInsert, 1).itemView.performClick()
        await { model.playlist.value!!.segments.map { it.type } == listOf(SegmentType.Main, SegmentType.Sibling) }
        // a long press folds the segments up; the first is then dragged behind the second
        row(thumbnails(0), 0).itemView.performLongClick()
        await { model.playlist.value!!.segments.all { it.collapsed } }
        val order = model.playlist.value!!.segments.map { it.id }
        drag(segments(), 0, 1)
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); model.playlist.value!!.segments.map { it.id } == order.reversed() }
        insert.requireView().findViewById<View>(R.id.doneButton).performClick()
        backInEditor()
        assertEquals(order.reversed(), videos.draft.value!!.segments.map { it.id })
        editor.binding!!.undoButton.performClick()
        await { videos.draft.value!!.segments.map { it.id } == order.take(1) }
        editor.binding!!.redoButton.performClick()
        await { videos.draft.value!!.segments.map { it.id } == order.reversed() }
        assertEquals(4000.0, duration(save(aCopy = true)), 250.0)
    }

    @Test
    fun aClipsThumbnailStripScrolledJustAfterTheClipGetsShorterShowsTheFramesItStillLists() {
        val video = EditorTest.recording()
        val strip = { frames: Int -> listOf(VideoSegment(video, SegmentType.Main, Thumbnails(List(frames) { Thumbnail(it * 500_000L) }, Size(40, 40)))) }
        val context = RuntimeEnvironment.getApplication()
        val thumbnails = ThumbnailsAdapter().apply { segments = strip(4) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false); adapter = thumbnails }
        layOut(list, 80, 40)
        // the clip is trimmed to two frames and the strip scrolled to its end before the new list is compared
        thumbnails.segments = strip(2)
        list.scrollToPosition(3)
        layOut(list, 80, 40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun saveAsOnAChromebookHandsTheTrimmedCopyToTheShareSheet() {
        // FileProvider keeps its roots in a static, from the test before
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        openRecording(chromebook = true)
        val preview = app.shown() as VideoPreviewChromeFragment
        // the preview shows the recording on its timeline 200 ms after it opens
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); preview.binding!!.tvTime.text.isNotEmpty() }
        layOut(preview.requireView())
        // the preview's left trim handle is dragged in, then "save as" is chosen among the publishing options
        val handle = preview.requireView().findViewById<View>(R.id.leftHandle)
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f).forEach { (action, x) ->
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 0f, 0).also { handle.dispatchTouchEvent(it) }.recycle()
        }
        val kept = preview.binding!!.timelineView.getExtremeMs()
        val options = preview.binding!!.optionsView
        val rows = options.findViewById<RecyclerView>(R.id.rvOptions)
        val save = options.options.indexOf(PublishOption.savevideo)
        await { layOut(rows, 1080, 1000); rows.findViewHolderForAdapterPosition(save) != null }
        rows.findViewHolderForAdapterPosition(save)!!.itemView.performClick()
        await { app.shown() is ConfirmSavingDialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogPositive).performClick()
        // the copy is saved, then handed to the system's share sheet, where the Files app keeps it
        var chooser: ShadowActivity.IntentForResult? = null
        await(60_000) { shadowOf(app.activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER }?.let { chooser = it }; chooser != null }
        val saved = videos.video.value!!
        val stream = chooser!!.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(saved.getFile(app.activity).length(), app.activity.contentResolver.openInputStream(stream)!!.use { it.readBytes().size.toLong() })
        assertEquals((kept.endMs - kept.startMs).toDouble(), duration(saved), 150.0)
        assertTrue(kept.startMs > 0)
        shadowOf(app.activity).receiveResult(chooser!!.intent, Activity.RESULT_OK, Intent())
        await { videos.videos.value?.size == 2 }
    }

    @Test
    fun cancelDiscardsTheEdits() {
        openEditor()
        // a rotation alone is asked about too
        tap(EditMenuItemType.ROTATE)
        await { videos.degree.value == 90 }
        editor.binding!!.backButton.performClick()
        await { app.shown() is ConfirmCancelDialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogPositive).performClick()
        await { app.nav.currentDestination?.id == R.id.videoPagerFragment }
        assertEquals(null, videos.draft.value)
        assertEquals(1, videos.videos.value!!.size)
    }
}
