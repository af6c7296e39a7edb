/*
 * Runs the Drive, YouTube and Firebase jobs end to end under Robolectric, against the
 * GoogleStandIn and BackendStandIn rules, with Play services shadowed by the device account
 * classes. Most tests start through chromebookList or recordingEnded. Sign-in is done by answering
 * the sign-in activity with googleSignInResult, and the tests act through the real views and view
 * models. They then read the Google rule's JSON state to check what arrived. signOut runs after
 * each test so a signed-in account does not carry into the next one, and waits that cover uploads
 * or a slow start allow 60 seconds.
 */
package com.lorromex.app.preview

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.YoutubeServiceHelper
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.recording.DeviceGoogleToken
import com.lorromex.app.recording.DevicePlayServices
import com.lorromex.app.recording.googleSignInResult
import com.lorromex.app.recording.signOutOfGoogle
import com.lorromex.app.settings.ChromeosSaveLocationModal
import com.lorromex.app.settings.SettingsFragment
import com.lorromex.app.settings.TransferRecordingFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.GoogleStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.videos.VideoListFragment
import io.reactivex.schedulers.Schedulers
import net.openid.appauth.AuthorizationManagementActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The jobs that reach Google's servers (Drive, YouTube, Firebase), each from SOMActivity as a user
 * reaches it, against the Google stand-in; Play services' stand-ins are the device's Google account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class, DevicePlayServices::class, DeviceGoogleToken::class])
class GoogleJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @get:Rule
    val google = GoogleStandIn()

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The clip in the backend's data directory. It serves as the recording and as the byte
     * reference for uploads and downloads.
     */
    private val clip get() = File(backend.data, "stock/videos/v-bars.mp4")

    @After
    fun signOut() = signOutOfGoogle()

    /** The user picks their Google account on the sign-in screen the app opened. */
    private fun LaunchedApp.pickGoogleAccount() =
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleSignInResult())

    /**
     * The cast holds only after recordingEnded with chromebook = true, which shows the Chromebook
     * preview.
     */
    private fun LaunchedApp.preview() = shown() as VideoPreviewChromeFragment

    /** As LaunchedApp.settle, waiting longer: the first start in this class's sandbox is slow. */
    private fun LaunchedApp.started() = apply { awaitMain(60_000) { nav.currentDestination?.id == R.id.openH264DialogFragment } }

    /** The recordings list of a Chromebook with storage granted. */
    private fun chromebookList(setup: PreferenceManager.() -> Unit = {}): LaunchedApp {
        // Registers StatFs stats for external storage, so code that queries its space finds them
        // registered.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        shadowOf(context).grantPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", true)
        // The lambda receives PreferenceManager. It switches off the save-location question, then
        // applies the caller's setup.
        val app = LaunchedApp(backend) { disableAskSaveLocationOnFirstLaunch(); setup() }.started()
        (app.shown() as DialogFragment).dismiss() // the codec dialog, put off
        // Dismissing the dialog is not enough: the list is used only once VideoListFragment is the
        // shown fragment.
        awaitMain { app.shown() is VideoListFragment }
        return app
    }

    /** The files in the app's Drive folder. */
    private fun driveFolder(): List<JSONObject> {
        // Flattens the files object of the Google rule's state into a list of its entries.
        val files = google.state().getJSONObject("files").let { all -> all.keys().asSequence().map { all.getJSONObject(it) }.toList() }
        // The folder named after the app. With none of that name, or more than one, the result is
        // an empty list.
        val folder = files.singleOrNull { it.getString("name") == context.getString(R.string.app_name) } ?: return emptyList()
        // Only each file's first parent is compared with the folder id.
        return files.filter { it.getJSONArray("parents").getString(0) == folder.getString("id") }
    }

    @Test
    fun saveLocationToDriveAndBack() {
        val app = chromebookList()
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        val settings = app.shown()
        settings.requireView().findViewById<View>(R.id.saveLocationView).performClick()
        // The modal lives in the settings fragment's child fragment manager, not in the
        // activity's.
        awaitMain { settings.childFragmentManager.fragments.any { it is ChromeosSaveLocationModal } }
        (settings.childFragmentManager.fragments.first { it is ChromeosSaveLocationModal } as DialogFragment)
            .requireDialog().findViewById<View>(R.id.googleDrive).performClick()
        // Answers the Google sign-in activity that the Drive option started.
        app.pickGoogleAccount()
        awaitMain { app.pref.getSaveLocationPreference().type == "drive" }
        // The saved location is the signed-in account's email.
        assertEquals("me@example.com", app.pref.getSaveLocationPreference().location)

        settings.requireView().findViewById<View>(R.id.disconnectDriveButton).performClick()
        // Checked without waiting: the disconnect switches the save location back to local within
        // the click.
        assertEquals("local", app.pref.getSaveLocationPreference().type)
    }

    @Test
    fun publishToGoogleDrive() {
        val app = recordingEnded(backend, chromebook = true)
        val preview = app.preview()
        // The Drive options view on the Chromebook preview. Its account row starts the sign-in
        // that pickGoogleAccount answers.
        val drive = preview.binding!!.optionsGoogleDrive
        drive.binding.linearAccount.performClick()
        app.pickGoogleAccount()
        // Publish is tapped only once the view model holds the Drive account.
        awaitMain { preview.previewViewModel.driveSignInAccount.value != null }
        drive.binding.btnPublish.performClick()
        awaitMain(60_000) { preview.previewViewModel.currentSharedVideo?.uploaded == true }

        // single() requires exactly one file in the app's Drive folder.
        val uploaded = driveFolder().single()
        // The same size as the clip, so the recording went up untrimmed.
        assertEquals(clip.length(), uploaded.getString("size").toLong())
        // shared with anyone who has the link, the privacy the preview chose
        assertEquals("anyone", uploaded.getJSONArray("permissions").getJSONObject(0).getString("type"))
        // The playback URL is the file view page, built from the Google rule's base URL and the
        // uploaded file's id.
        assertEquals("${google.url}/file/d/${uploaded.getString("id")}/view", preview.previewViewModel.currentSharedVideo!!.playbackUrl)
    }

    @Test
    fun downloadADriveVideoOnAChromebook() {
        // a recording kept in the app's Drive folder by another device
        googleSignInResult()
        val video = Video(uri = Uri.fromFile(clip).toString(), filename = "Lecture.mp4", durationMs = 3000, resolution = "320x240")
        // Seeds Drive through DriveServiceHelper directly on the io scheduler, collecting what it
        // emits with a test observer.
        val seeded = DriveServiceHelper(context, GoogleSignIn.getLastSignedInAccount(context)!!)
            .uploadVideo(SharedVideo(video, 1, video.uri)).subscribeOn(Schedulers.io()).test()
        // Each emission is an Optional. Seeding counts as done once any present value reports
        // published.
        awaitMain { seeded.values().any { it.orElse(null)?.published == true } }

        val app = chromebookList()
        val list = app.activity.findViewById<RecyclerView>(R.id.videosView)
        awaitMain { list.childCount > 1 } // the Drive video, then the count footer
        // Row 0 is the Drive video. Tapping it leads to the preview, and the wait allows up to 60
        // seconds.
        list.getChildAt(0).performClick()
        awaitMain(60_000) { app.shown() is VideoPreviewChromeFragment }
        // The file in the app's video directory under the Drive name holds exactly the clip's
        // bytes.
        assertTrue(File(FileManager(context).videoDirectory, "Lecture.mp4").readBytes().contentEquals(clip.readBytes()))
    }

    @Test
    fun driveSyncUploadsANewRecording() {
        // the app runs in its default process, which Android names after the package (Robolectric
        // leaves it unnamed, so WorkManager would schedule nothing), and starts its WorkManager anew
        context.applicationInfo.processName = context.packageName
        // The field is static, hence the null receiver passed to set.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // online: the network validated, as WorkManager's network constraint asks from Android 8 on
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        googleSignInResult()
        // A copy in the cache directory, so the repository record points at a file separate from
        // the backend's clip.
        val recording = File(context.cacheDir, "clip.mp4").also { clip.copyTo(it) }
        (context as App).videoRepository.insertAll(listOf(Video(uri = Uri.fromFile(recording).toString(), filename = "clip.mp4", durationMs = 3000, resolution = "320x240")))
            .subscribeOn(Schedulers.io()).blockingFirst()
        // The save location is set to drive in the setup lambda rather than through the settings
        // screen.
        chromebookList { chooseSaveLocation("drive") }
        awaitMain(60_000) { driveFolder().isNotEmpty() }
        // Exactly one file, named after the local recording.
        assertEquals(listOf("clip.mp4"), driveFolder().map { it.getString("name") })
    }

    @Test
    fun publishToYoutube() {
        // a browser to take Google's sign-in page
        val browser = ComponentName("org.browser", "org.browser.Main")
        // A package with a name, a version and a signature, for the browser activity added below.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName; versionName = "1"; signatures = arrayOf(Signature("01"))
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        // A VIEW filter with the BROWSABLE category and the http and https schemes, so a browsable
        // web intent resolves to this activity.
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000) // room for the trimmed copy
        val app = recordingEnded(backend, chromebook = true)
        val preview = app.preview()
        preview.binding!!.optionsYoutube.binding.linearAccount.performClick()

        // AppAuth opens Google's page in the browser, which the stand-in answers with the redirect back to the app
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
        // The Google rule turns the sign-in page URL into the redirect URI that comes back to the
        // app.
        val redirect = google.redirectOf(shadowOf(management.get()).nextStartedActivity.data.toString())
        // The management activity is paused, given the response-handling intent for that redirect,
        // then resumed, which is the sequence in which it completes the flow.
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(context, Uri.parse(redirect))).resume()
        // Scans the activities started from the application until it finds the one carrying
        // YoutubeServiceHelper's authorization-response action.
        val response = generateSequence { shadowOf(context).nextStartedActivity }.first { it.action == YoutubeServiceHelper.ACTION_AUTHORIZATION_RESPONSE }
        // Delivered to SOMActivity as a new intent.
        app.controller.newIntent(response)
        awaitMain { preview.previewViewModel.youtubeSignInAccount.value != null }
        // The auth state saved in preferences holds an access token.
        assertTrue(app.pref.getYoutubeAuthState()!!.accessToken!!.startsWith("ya29."))
        val account = preview.previewViewModel.youtubeSignInAccount.value!!
        assertEquals("me", account.channelName)
        assertTrue(account.categories.isNotEmpty() && account.categories.none { it.category == "Short Movies" }) // assignable ones only

        // Picks the Education category through the listener that the visibility view exposes.
        preview.binding!!.optionsYoutubeVisibilityView.visibilityListener(account.categories.first { it.category == "Education" })
        // Only-me privacy, which the uploaded status below records as private.
        preview.binding!!.optionsViewInput.optionListener(YoutubePrivacy.onlyMe)
        preview.previewViewModel.extreme.value = Extreme(1000, 3000) // the recording (3 s) trimmed to its last 2 s
        preview.binding!!.optionsYoutube.binding.btnPublish.performClick()
        awaitMain(60_000) { preview.previewViewModel.currentSharedVideo?.uploaded == true }
        val videos = google.state().getJSONObject("videos")
        val id = videos.keys().next()
        // keys().next() takes the video id in the Google rule's state, and the playback URL must
        // be its watch page.
        assertEquals("https://www.youtube.com/watch?v=$id", preview.previewViewModel.currentSharedVideo!!.playbackUrl)
        val uploaded = videos.getJSONObject(id)
        assertEquals(preview.previewViewModel.title.value, uploaded.getJSONObject("snippet").getString("title"))
        assertEquals("27", uploaded.getJSONObject("snippet").getString("categoryId"))
        assertEquals("private", uploaded.getJSONObject("status").getString("privacyStatus"))
        // the cut copy went up, not the whole recording (a stream copy from 1 s keeps the frames
        // from the keyframe at 0, so its size may equal the recording's: its length tells)
        val sent = File(google.data, "files/yt-$id")
        // The recorded byte count matches the stored file.
        assertEquals(sent.length(), uploaded.getLong("bytes"))
        assertFalse(sent.readBytes().contentEquals(clip.readBytes()))
        // Extreme(1000, 3000) leaves 3000 − 1000 = 2000 ms, and the probed duration must fall
        // within 200 ms of that.
        assertEquals(2000.0, FfprobeMetadataRetriever.probe(sent.path)[MediaMetadataRetriever.METADATA_KEY_DURATION]!!.toDouble(), 200.0)

        // the next start finds the YouTube account again from the saved sign-in
        val later = recordingEnded(backend, chromebook = true).preview()
        awaitMain { later.previewViewModel.youtubeSignInAccount.value?.channelName == "me" }
    }

    @Test
    fun connectToTheDesktopEditorWithTheInstallationId() {
        // Started with an empty setup lambda, then signed in to the hosting backend before
        // Settings is opened.
        val app = LaunchedApp(backend) {}.started()
        app.signInHosting(backend)
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        app.shown().requireView().findViewById<View>(R.id.addAccountView).performClick()
        awaitMain { app.shown() is TransferRecordingFragment }
        app.shown().requireView().findViewById<View>(R.id.connectToDesktopSwitch).performClick()

        // The switch leads to a stored Firebase installation id, and the test waits for it before
        // reading the page.
        awaitMain { app.pref.getFirebaseInstanceId() != null }
        // The last VIEW intent started is taken as the registration page.
        val page = generateSequence { shadowOf(app.activity).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("/mobile/register", page.path)
        // The deviceId in the page's query is the stored installation id.
        assertEquals(app.pref.getFirebaseInstanceId(), page.getQueryParameter("deviceId"))
    }
}
