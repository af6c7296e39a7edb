package com.lorromex.app.editing.music

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.lorromex.app.R
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.editing.ConfirmSavingDialogFragment
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.MediaStoreStandIn
import com.lorromex.app.editing.EditorTest
import com.lorromex.app.editing.VideoEditFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.videos.OpenH264DialogFragment
import com.lorromex.app.videos.PlaylistPlayerView
import com.google.android.exoplayer2.video.VideoListener
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * A two-second recording in the list, opened in the pager and then in the editor, as the user does;
 * [plan] is the plan of the user's added account, if any; without [edit] it stays in the pager (on a
 * [chromebook], in its preview).
 */
class OpenedEditor(backend: BackendStandIn, plan: String? = null, edit: Boolean = true, chromebook: Boolean = false) {
    val app: LaunchedApp

    init {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("org.chromium.arc", chromebook)
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().insertAll(listOf(EditorTest.recording())).subscribeOn(Schedulers.io()).blockingGet()
        MediaStoreStandIn.install()
        app = LaunchedApp(backend) { markFreshInstall(); saveDoNotAskControlSettingsAgain(true); saveAddedAccountPlanName(plan) }
        // without the H.264 codec (no network here) the list first says so; the user taps OK (a first start
        // on a loaded machine may take longer than the usual wait)
        awaitMain(60_000) { app.shown() is OpenH264DialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogPositive).performClick()
        awaitMain { app.nav.currentDestination?.id == R.id.videoListFragment }
        tapRow(R.id.videosView, 0)
        awaitMain { app.nav.currentDestination?.id == if (chromebook) R.id.videoPreviewChromeFragment else R.id.videoPagerFragment }
        if (edit) awaitMain { app.activity.findViewById<View>(if (chromebook) R.id.btnEdit else R.id.editButton)?.performClick(); app.nav.currentDestination?.id == R.id.editingFragment }
        if (edit) awaitMain { videos.draft.value != null }
    }

    val videos get() = ViewModelProvider(app.activity, app.activity.viewModelFactory)[VideoViewModel::class.java]
    val editor get() = app.shown() as VideoEditFragment

    fun <T : View> view(id: Int): T = app.shown().requireView().findViewById<T>(id) ?: app.activity.findViewById(id)

    /** Lays the list out and taps its row [index] (or the view [child] inside it) once the row is there. */
    fun tapRow(list: Int, index: Int, child: Int = 0) = tapRow({ view(list) }, index, child)

    fun tapRow(list: () -> RecyclerView?, index: Int, child: Int = 0) {
        lateinit var row: View
        awaitMain { list()?.let { rowOf(it, index) }?.also { row = it } != null }
        (if (child == 0) row else row.findViewById(child)).performClick()
    }

    /** The list inside row [index] of [pages] (a ViewPager2's pages, or a list of lists), once laid out. */
    fun inner(pages: View, index: Int, list: Int): RecyclerView? =
        rowOf((if (pages is ViewPager2) pages.getChildAt(0) else pages) as RecyclerView, index)?.findViewById(list)

    private fun rowOf(list: RecyclerView, index: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 1920)
        return list.findViewHolderForAdapterPosition(index)?.itemView
    }

    /** Answers the file picker the screen just opened with [file], as the phone's picker does. */
    fun pick(file: File) {
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        check(picker.intent.action == Intent.ACTION_OPEN_DOCUMENT)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Makes a media file by ffmpeg in the app's cache: [args] are ffmpeg's input and output options. */
    fun media(name: String, vararg args: String): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", *args, file.path).redirectErrorStream(true).start()
        check(ffmpeg.waitFor() == 0) { ffmpeg.inputStream.bufferedReader().readText() }
        return file
    }

    /** Taps the editor's menu entry [type] (music, overlay, text, blur, narrate… in the menu's order). */
    fun menu(type: EditMenuItemType) = tapRow(R.id.bottomNavNormal, MENU.indexOf(type))

    /** Waits for the screen at [destination], then lets the clock run a little so it is laid out. */
    fun arrive(destination: Int) {
        await {
            val screen = when (val at = app.nav.currentDestination) {
                is FragmentNavigator.Destination -> at.className
                is DialogFragmentNavigator.Destination -> at.className
                else -> null
            }
            app.nav.currentDestination?.id == destination && app.shown().let { it.javaClass.name == screen && it.view != null }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // the video decoder is a device: ExoPlayer reports the frame size once it decodes, here the recording's
        val size = videos.draft.value?.mainVideo?.getSize() ?: return
        players(app.shown().requireView()).forEach {
            (PlaylistPlayerView::class.java.getDeclaredField("videoListener").apply { isAccessible = true }.get(it) as VideoListener)
                .onVideoSizeChanged(size.width, size.height, 0, 1f)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun players(view: View): List<PlaylistPlayerView> =
        if (view is PlaylistPlayerView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { players(it) }?.toList().orEmpty()

    /** awaitMain, telling on time-out where the app stands and what ffmpeg last said. */
    fun await(timeoutMs: Long = 15_000, done: () -> Boolean) = try {
        awaitMain(timeoutMs, done)
    } catch (e: IllegalStateException) {
        val ffmpeg = FFmpegKitConfig.getLastSession()?.let { it.command + "\n" + it.logsAsString.takeLast(1500) }
        throw AssertionError("at ${app.nav.currentDestination?.label} showing ${app.shown()}; ffmpeg: $ffmpeg", e)
    }

    /** Saves a copy through the editor's save button and its dialog; gives the new recording's file. */
    fun save(): File {
        arrive(R.id.editingFragment)
        view<View>(R.id.saveButton).performClick()
        return saveFromDialog()
    }

    /** "Save a copy" in the save dialog; gives the new recording's file. */
    fun saveFromDialog(): File {
        awaitMain { app.shown() is ConfirmSavingDialogFragment }
        (app.shown() as DialogFragment).dialog!!.findViewById<View>(R.id.btDialogPositive).performClick()
        // back in the list, which asks again for the H.264 codec
        await(60_000) { app.nav.currentDestination?.id == R.id.videoListFragment || app.shown() is OpenH264DialogFragment }
        return videos.video.value!!.getFile(app.activity)
    }

    /** What ffprobe reads of [file]: its streams' codec types and the duration. */
    fun probe(file: File): String = ProcessBuilder(
        "ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "csv=p=0", file.path
    ).start().inputStream.bufferedReader().readText()

    companion object {
        val MENU = listOf(EditMenuItemType.MUSIC, EditMenuItemType.ANNOTATE, EditMenuItemType.TEXT, EditMenuItemType.BLUR, EditMenuItemType.NARRATE)
    }
}
