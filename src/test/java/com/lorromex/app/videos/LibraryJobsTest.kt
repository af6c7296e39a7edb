/*
 * Runs user journeys through the launched app under Robolectric: browsing, playing, showing
 * details, deleting, importing, migrating, sharing, getting the codec, downloading from Drive and
 * rating. Most tests start from library, which installs the codec file, grants storage access,
 * sets the Chromebook feature and sign-in, seeds the shared repository, and waits until the list
 * shows every seeded row. Interaction goes through real views found by id. Every wait goes through
 * awaitMain with a condition instead of asserting at once, because fragment changes, database
 * writes and LiveData updates land later. The After hook signs out after each test.
 */
package com.lorromex.app.videos

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.api.services.drive.model.File.VideoMediaMetadata
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.MediaStoreStandIn
import com.lorromex.app.model.Video
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.recording.ManageRecordingFragment
import com.lorromex.app.recording.RecordingDetailsFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.recording.googleSignInResult
import com.lorromex.app.recording.signOutOfGoogle
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.util.RateEntry
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The library jobs, each from SOMActivity as a user reaches it from the recordings list. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * A field-level rule, so it is built fresh for each test; LaunchedApp receives it whether it
     * is launched from library or directly.
     */
    @get:Rule
    val backend = BackendStandIn()

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The repository of the app itself, so rows inserted here are the rows the launched list
     * shows.
     */
    private val repository get() = (context as App).videoRepository

    /**
     * age is subtracted from 10,000: age 0 gives dateAdded 10,000 and age 1 gives 9,999, which
     * makes the second recording the older one.
     */
    private fun recording(name: String, age: Int = 0, uploaded: Boolean = false) = Video(
        uri = recordingFile(context, name).toString(), filename = name, durationMs = 4000,
        resolution = "1280x720", uploaded = uploaded, dateAdded = 10_000L - age
    )

    /** The app launched with storage granted and [recordings] stored (the first is the newest). */
    private fun library(vararg recordings: Video, chromebook: Boolean = false, signedIn: Boolean = false, codec: Boolean = true): LaunchedApp {
        // getTheCodec shows that without the codec file the app opens OpenH264DialogFragment,
        // which would cover the list, so the codec is installed by default.
        if (codec) installCodec()
        // Granting storage first lets the list load rows instead of asking for access.
        shadowOf(context).grantPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        // With org.chromium.arc present, a row opens VideoPreviewChromeFragment or the download
        // modal instead of the pager.
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", chromebook)
        if (signedIn) googleSignInResult()
        // FileProvider keeps its roots in a static, from the test before: each test is a new process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Inserts on the io scheduler and blocks until done, so the rows exist before the app
        // launches and reads them.
        repository.insertAll(recordings.toList()).subscribeOn(Schedulers.io()).blockingFirst()
        // Not the first launch: the splash goes on to the list, not to the first-run settings.
        val app = LaunchedApp(backend) { markFreshInstall(); saveDoNotAskControlSettingsAgain(true); disableAskSaveLocationOnFirstLaunch() }
        // The count must match exactly and the list must be non-null; with no recordings it must
        // be an empty, loaded list.
        awaitMain { app.shown() is VideoListFragment && app.videos.videos.value?.size == recordings.size }
        return app
    }

    /**
     * The H.264 codec as OpenH264Loader leaves it once downloaded. The Cisco build is an Android
     * library that never loads on the JVM host, so a small shared library of the host's JDK stands in.
     */
    private fun installCodec() {
        // Overwrites any earlier file at FileManager.openH264File, the path where the codec file
        // is expected.
        java.io.File(System.getProperty("java.home"), "lib/libsyslookup.so").copyTo(FileManager(context).openH264File, true)
    }

    @After
    fun signOut() = signOutOfGoogle()

    /**
     * ViewModelProvider returns the instance held in the activity's store, so repeated calls give
     * the same VideoViewModel.
     */
    private val LaunchedApp.videos get() = ViewModelProvider(activity, activity.viewModelFactory)[VideoViewModel::class.java]
    /**
     * The cast throws if another fragment is on top, so callers wait for the list first.
     */
    private fun LaunchedApp.listView() = (shown() as VideoListFragment).requireView()
    private fun LaunchedApp.list() = listView().findViewById<RecyclerView>(R.id.videosView)
    /**
     * For position 0 this waits for at least two children, the row and the footer after it.
     */
    private fun LaunchedApp.row(position: Int): View {
        awaitMain { list().childCount > position + 1 } // the count footer comes last
        return list().getChildAt(position)
    }
    /**
     * Valid only while a DialogFragment is shown; requireDialog throws if it has no dialog.
     */
    private fun LaunchedApp.dialog() = (shown() as DialogFragment).requireDialog()
    /**
     * Reads the repository directly off the main thread. Sorting by filename lets comparisons
     * ignore the insertion order.
     */
    private fun stored() = repository.getAll().subscribeOn(Schedulers.io()).blockingFirst().map { it.filename }.sorted()

    /**
     * In normal mode a row click opens the pager; the view returned is the pager's root, which
     * holds the info and delete buttons.
     */
    private fun LaunchedApp.openRecording(position: Int): View {
        row(position).performClick()
        awaitMain { shown() is VideoPagerFragment }
        return shown().requireView()
    }

    /**
     * Enters selection mode first, so each later row click toggles a selection instead of opening
     * the pager.
     */
    private fun LaunchedApp.select(vararg positions: Int) {
        listView().findViewById<View>(R.id.selectButton).performClick()
        positions.forEach { row(it).performClick() }
    }

    @Test
    fun browseRecordings() {
        // a.mp4 is one unit older, so the adapter must list b.mp4 first.
        val app = library(recording("b.mp4"), recording("a.mp4", age = 1))
        awaitMain { app.list().childCount == 3 } // two rows and the count footer
        assertEquals(listOf("b.mp4", "a.mp4"), (app.list().adapter as VideoAdapter).data.map { it.video.filename })
        // The footer is the third child, after the two rows; its first child holds the plural
        // count text.
        assertEquals(context.getString(R.string.videos_count_other, 2), ((app.list().getChildAt(2) as ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun playARecording() {
        val app = library(recording("clip.mp4"))
        app.openRecording(0)
        val pager = app.shown() as VideoPagerFragment
        // The detail page is a child fragment of the pager and can exist before its view does, so
        // the wait also needs the view.
        awaitMain { pager.childFragmentManager.fragments.any { it is VideoDetailFragment && it.view != null } }
        val detail = pager.childFragmentManager.fragments.first { it is VideoDetailFragment }.requireView()
        val player = detail.findViewById<VideoView>(R.id.videoView)
        // The player's URI is set only once the detail page binds the recording.
        awaitMain { shadowOf(player).videoURIString != null }
        assertTrue(shadowOf(player).videoURIString.endsWith("/clip.mp4"))

        // A tap on the play icon starts playback and hides the icon.
        detail.findViewById<View>(R.id.playIcon).performClick()
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.playIcon).visibility)
        // A tap on the player itself pauses it.
        player.performClick()
        assertFalse(player.isPlaying)
    }

    @Test
    fun playARecordingOnAChromebook() {
        val app = library(recording("clip.mp4"), chromebook = true)
        app.row(0).performClick()
        awaitMain { app.shown() is VideoPreviewChromeFragment }
        val player = app.shown().requireView().findViewById<PlaylistPlayerView>(R.id.videoPlayerView)
        // Each check first moves the main looper clock on by 250 ms, so a delayed step runs
        // without real waiting.
        awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); player.player?.currentMediaItem != null } // set 200 ms after it opens
        assertTrue(player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/clip.mp4"))
    }

    @Test
    fun recordingDetails() {
        val app = library(recording("clip.mp4"))
        // The info button lives on the pager view that openRecording returns.
        app.openRecording(0).findViewById<View>(R.id.infoButton).performClick()
        awaitMain { app.shown() is RecordingDetailsFragment }
        val details = app.shown().requireView().findViewById<TextView>(R.id.videoDetailsContentText)
        // The details text fills in later; 1280x720 comes from the seeded recording.
        awaitMain { details.text.contains("1280x720") }
        // The text itself is the failure message, so a mismatch prints what was shown; the 4000 ms
        // duration reads 00:04.
        assertTrue(details.text.toString(), details.text.contains("00:04"))
    }

    @Test
    fun deleteFromTheListAndThePager() {
        // With the list newest first, positions 0 and 1 are a.mp4 and b.mp4, so only c.mp4 should
        // remain.
        val app = library(recording("a.mp4"), recording("b.mp4", age = 1), recording("c.mp4", age = 2))
        app.select(0, 1)
        app.listView().findViewById<View>(R.id.deleteButton).performClick()
        awaitMain { app.shown() is DeleteRecordingDialogFragment }
        app.dialog().findViewById<View>(R.id.btDialogPositive).performClick()
        awaitMain { stored() == listOf("c.mp4") }

        // After the delete the list must come back with one row before its buttons are used.
        awaitMain { app.shown() is VideoListFragment && app.videos.videos.value?.size == 1 }
        // Leaves selection mode, so the next row click opens the pager instead of selecting.
        app.listView().findViewById<View>(R.id.cancelButton).performClick()
        app.openRecording(0).findViewById<View>(R.id.deleteButton).performClick()
        awaitMain { app.shown() is DeleteRecordingDialogFragment }
        app.dialog().findViewById<View>(R.id.btDialogPositive).performClick()
        // Deleting the last recording returns to the list with nothing stored.
        awaitMain { app.shown() is VideoListFragment }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun manageRecordingsDeletesTheBackedUpOnes() {
        // Only up.mp4 is marked uploaded, so the manage screen's delete removes it and keeps
        // local.mp4.
        val app = library(recording("up.mp4", uploaded = true), recording("local.mp4", age = 1))
        app.listView().findViewById<View>(R.id.successView).performClick() // the "all backed up" banner
        awaitMain { app.shown() is ManageRecordingFragment }
        app.shown().requireView().findViewById<View>(R.id.deleteButton).performClick()
        awaitMain { app.shown() is DeleteRecordingDialogFragment }
        app.dialog().findViewById<View>(R.id.btDialogPositive).performClick()
        awaitMain { stored() == listOf("local.mp4") }
    }

    @Test
    fun importFromThePhone() {
        val app = library(recording("old.mp4"))
        app.listView().findViewById<View>(R.id.importButton).performClick()
        // The import button starts a document picker for a result; the test takes that request
        // from the activity shadow.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals("video/mp4", picker.intent.type)

        // A text file picked next to the video, which the import must refuse.
        val text = Uri.fromFile(java.io.File(context.cacheDir, "notes.txt").apply { writeText("not a video") })
        val picked = Intent().apply {
            // Both picks come back through ClipData: the recording first, then the text file.
            clipData = ClipData.newRawUri("", recordingFile(context, "new.mp4")).apply { addItem(ClipData.Item(text)) }
        }
        // Delivers RESULT_OK with these items as if the picker had returned them.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Only new.mp4 is added; it sorts ahead of old.mp4.
        awaitMain { stored() == listOf("new.mp4", "old.mp4") }

        val banner = app.listView().findViewById<View>(R.id.importBanner)
        // The banner appears after an import that refused a file.
        awaitMain { banner.isShown }
        banner.performClick()
        awaitMain { app.shown() is ImportDetailsBottomSheetFragment }
        val sheet = (app.shown() as DialogFragment).requireView()
        // The one refused file is counted as 1 before the singular message.
        assertEquals("1 " + context.getString(R.string.import_error_one), sheet.findViewById<TextView>(R.id.message).text)
    }

    @Test
    @Config(shadows = [FfprobeMetadataRetriever::class])
    fun migrateTheLegacyFolder() {
        // A recording of the legacy folder, as the device's MediaStore lists it.
        MediaStoreStandIn.install()
        // mkdirs creates the SOM folder on external storage before ffmpeg writes into it.
        val legacy = File(Environment.getExternalStorageDirectory(), "SOM/old.mp4").apply { parentFile!!.mkdirs() }
        // start throws if no ffmpeg is on the host PATH, and a non-zero exit fails the assertion
        // below; the clip lasts one second at 160x120.
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
            "-t", "1", "-pix_fmt", "yuv420p", legacy.path).inheritIO().start()
        assertEquals(0, ffmpeg.waitFor())
        // The MediaStore row is inserted by name first, then its DATA column is pointed at the
        // real file.
        val row = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "old.mp4") })!!
        context.contentResolver.update(row, ContentValues().apply { put(MediaStore.MediaColumns.DATA, legacy.path) }, null, null)

        shadowOf(context).grantPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        installCodec()
        // The question is asked only once the flag is set; nothing in the app sets it (its default is false).
        val app = LaunchedApp(backend) { markFreshInstall(); saveShouldAskForMigration(true) }
        awaitMain { app.shown() is MigrationBottomSheetFragment }
        (app.shown() as DialogFragment).requireView().findViewById<View>(R.id.yesButton).performClick()
        // Success is shown in a plain dialog, found through ShadowDialog rather than through the
        // fragments.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDialogMessage)?.text?.toString() == context.getString(R.string.migration_succeed) }
        // The flag is cleared once the migration has run.
        assertFalse(app.pref.shouldAskForMigration())
        // The copy in the app's new folder is in the list.
        awaitMain { app.videos.videos.value?.map { it.filename } == listOf("old.mp4") }
    }

    @Test
    fun shareAndSaveToFiles() {
        val app = library(recording("clip.mp4"))
        // With one recording selected, share opens the sharing dialog, and its more button hands
        // off to the system chooser.
        app.select(0)
        app.listView().findViewById<View>(R.id.shareButton).performClick()
        awaitMain { app.shown() is VideoSharingDialogFragment }
        (app.shown() as DialogFragment).requireView().findViewById<View>(R.id.btMoreShareRecording).performClick()
        val chooser = shadowOf(app.activity).nextStartedActivity
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The stream is a FileProvider content URI under the cache root, so it depends on the
        // roots that library resets.
        assertEquals("content://com.lorromex.app.fileprovider/cache/clip.mp4", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun getTheCodec() {
        // Offline, with no codec yet: the list asks for a connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        shadowOf(context).grantPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        // Launched without library, so no codec file is installed and nothing is seeded.
        val app = LaunchedApp(backend) {}
        awaitMain { app.shown() is OpenH264DialogFragment }
        assertEquals(context.getString(R.string.connect_internet_message), app.dialog().findViewById<TextView>(R.id.tvDialogMessage).text.toString())

        // Back online with the codec downloaded: it loads, the app hears of it and the dialog closes.
        val loaded = mutableListOf<Intent>()
        // Registered before the codec is installed, so the local broadcast sent once it loads is
        // not missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { loaded += intent }
        }, IntentFilter(OpenH264Loader.ACTION_OPENH264_LOADED))
        installCodec()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
        )
        // The app hears of the new connection through this broadcast, which the test sends itself.
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        awaitMain { loaded.isNotEmpty() && app.shown() is VideoListFragment }
    }

    @Test
    fun downloadADriveVideoOnAChromebook() {
        // 1,000,000 blocks, far above the 300,000 that StorageTest shows are enough to stop the
        // storage warning.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000) // room for it
        // No recordings are seeded, so the only row is the Drive entry set below.
        val app = library(chromebook = true, signedIn = true)
        // Waits for loading to settle, so a load still in progress cannot replace the list set
        // below.
        awaitMain { app.videos.loading.value == LoadingState.idle }
        val model = com.google.api.services.drive.model.File().setId("d1").setName("Lecture.mp4").setSize(2048L)
            .setThumbnailLink("https://thumb").setVideoMediaMetadata(VideoMediaMetadata().setDurationMillis(4_000L).setWidth(1280).setHeight(720))
        val drive = DriveFile.fromModel(model)
        // As VideoRepository.refreshDriveVideos lists a file of the app's Drive folder.
        app.videos.videos.value = listOf(drive.toVideo(FileManager(context)).apply { driveFile = drive })
        // On a Chromebook a row backed by Drive opens the downloading modal rather than a player.
        app.row(0).performClick()
        val list = app.shown() as VideoListFragment
        // The modal is added to the list's parent fragment manager, so it is looked up there.
        awaitMain { list.parentFragmentManager.fragments.any { it is ChromeosDownloadingVideoModal } }
        val modal = list.parentFragmentManager.fragments.first { it is ChromeosDownloadingVideoModal } as DialogFragment
        // The 4,000 ms from the Drive video metadata reads 00:04.
        assertEquals("00:04", modal.requireView().findViewById<TextView>(R.id.durationText).text)
        // Drive can't be reached (no Google stand-in here): the modal reports the failed download.
        awaitMain { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun rateTheApp() {
        val app = library(recording("clip.mp4"))
        // Navigates to the list with the EditingSaved entry, which makes the list open the rating
        // dialog as a child fragment.
        app.nav.navigate(R.id.videoListFragment, bundleOf("rateEntry" to RateEntry.EditingSaved))
        awaitMain { app.shown() is VideoListFragment && app.shown().childFragmentManager.fragments.any { it is RateUsDialogFragment } }
        val rate = app.shown().childFragmentManager.fragments.first { it is RateUsDialogFragment } as DialogFragment
        // Tapping rate starts a market link for the app's package.
        rate.requireDialog().findViewById<View>(R.id.rateUs).performClick()
        assertEquals("market://details?id=com.lorromex.app", shadowOf(context).nextStartedActivity.dataString)
        // The last rate-or-feedback time is recorded as a positive value.
        assertTrue(app.pref.getRateOrFeedbackLastTime() > 0)
    }
}
