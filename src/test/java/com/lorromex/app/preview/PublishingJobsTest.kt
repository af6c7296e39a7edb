/*
 * Takes a recording from its end to the preview with recordingEnded, then exercises the preview
 * and publishing jobs. These cover deleting, publishing to the hosting with two accounts,
 * publishing to a channel, Drive without an account, sharing a published link, sharing from the
 * phone's pager, and trimming. Checks read the BackendStandIn rule's JSON state, mainly its
 * uploads object keyed by upload id. recordingEnded and signInHosting are defined after the class
 * and are internal, so other test classes in the package reuse them.
 */
package com.lorromex.app.preview

import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.App
import com.lorromex.app.R
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.model.Channel
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Video
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.videos.SharingToSOMDialogFragment
import com.lorromex.app.videos.SharingToSOMViewModel
import com.lorromex.app.videos.VideoListFragment
import com.lorromex.app.videos.VideoPagerFragment
import com.lorromex.app.videos.VideoSharingDialogFragment
import com.lorromex.app.videos.recordingFile
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs

/**
 * The preview and publishing jobs, each from SOMActivity as a recording that just ended reaches
 * the preview, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class PublishingJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Binds this class's backend rule to the top-level recordingEnded.
     */
    private fun recordingEnded(chromebook: Boolean, beforePreview: LaunchedApp.() -> Unit = {}) =
        recordingEnded(backend, chromebook, beforePreview)

    private fun LaunchedApp.preview() = shown() as VideoPreviewChromeFragment

    /**
     * Parses the backend's state string on each call, so every read sees the uploads made so far.
     */
    private fun uploads(): JSONObject = JSONObject(backend.state()).getJSONObject("uploads")

    @Test
    fun reviewANewRecordingAndDeleteIt() {
        // With chromebook false, the phone preview, VideoPreviewFragment, is the one shown.
        val app = recordingEnded(chromebook = false)
        val preview = app.shown() as VideoPreviewFragment
        // The recording file is found from the repository's previewVideo URI before the delete.
        val file = File(Uri.parse((context as App).videoRepository.previewVideo.value!!.uri).path!!)

        preview.requireView().findViewById<View>(R.id.deleteButton).performClick()
        awaitMain { app.shown() is DeletePreviewDialogFragment }
        (app.shown() as DialogFragment).requireDialog().findViewById<View>(R.id.btDialogPositive).performClick()
        // back at the list (the codec dialog, put off at the start, comes over it again)
        awaitMain { app.nav.currentDestination?.id.let { it == R.id.videoListFragment || it == R.id.openH264DialogFragment } }
        // The preview's delete removed the recording file itself.
        assertFalse(file.exists())
    }

    /** Two hosting accounts: a channel of the second picked, then the first account chosen, the upload goes to the first without a channel. */
    @Test
    fun publishToTheHosting() {
        // Runs before the preview opens. A first sign-in is followed by the login redirect opened
        // again to add a second account. The wait ends once two accounts exist and the current one
        // is the last.
        val app = recordingEnded(chromebook = true) {
            signInHosting(backend)
            open(backend.redirectOf("/mobile/upload/login"))
            awaitMain { users.sharedUsers.value?.size == 2 && users.sharedUser.value == users.sharedUsers.value!!.last() }
        }
        // partition puts the non-current account in first and the current one in second, and
        // single() requires exactly one on each side.
        val (first, second) = app.users.sharedUsers.value!!.partition { it.email != app.users.sharedUser.value!!.email }.let { it.first.single() to it.second.single() }
        val preview = app.preview()
        val channels = JSONObject(backend.state()).getJSONObject("channels")
        // The one channel owned by the second account, matched by appending the fixed domain to
        // its owner field.
        val channel = channels.keys().asSequence().single { second.email == channels.getJSONObject(it).optString("owner") + "@stand-in.local" }
        preview.binding!!.optionsViewInput.channelListener(Channel(channel, "My channel"))
        // The first account is chosen after a channel of the second was picked, and the check on
        // channel below shows that the channel was dropped.
        preview.binding!!.accountPopupView.selectAccountListener(first)
        preview.binding!!.optionsSharingToSOM.binding.btnPublish.performClick()
        awaitMain { preview.previewViewModel.currentSharedVideo?.uploaded == true }

        val published = preview.previewViewModel.currentSharedVideo!!
        assertNull(published.error)
        // The upload id is the part of the playback URL after /watch/.
        val upload = published.playbackUrl!!.substringAfterLast("/watch/")
        // The byte count equals the whole stock clip, since nothing was trimmed.
        assertEquals(File(backend.data, "stock/videos/v-bars.mp4").length(), uploads().getJSONObject(upload).getLong("bytes"))
        // The upload's session, with the domain appended, is the first account's email.
        assertEquals(first.email, uploads().getJSONObject(upload).getString("session") + "@stand-in.local")
        assertTrue(uploads().getJSONObject(upload).isNull("channel"))
    }

    @Test
    fun publishToAChannel() {
        val app = recordingEnded(chromebook = true) {
            // The channel-recorder deep link names the recorder demo and this backend as host.
            open("lorromex://launch?type=channel-recorder&recorder=demo&host=${backend.url}")
            awaitMain { pref.getChannelRecorderInfo() != null }
        }
        val preview = app.preview()
        preview.binding!!.uploadedView.binding.btnUploadTo.performClick()
        // The channel link view becoming visible marks the upload as finished.
        awaitMain { preview.binding!!.channelLinkView.visibility == View.VISIBLE }

        // keys().next() takes the only upload made.
        val upload = uploads().let { it.getJSONObject(it.keys().next()) }
        assertEquals("demo", upload.getString("channel"))
        assertTrue(upload.getLong("bytes") > 0)
        // Finishing the channel upload cleared the stored channel-recorder info.
        assertNull(app.pref.getChannelRecorderInfo())
    }

    /** After a trimmed channel upload, the next recording's preview starts with empty fields, untrimmed, and uploads to its channel too. */
    @Test
    fun theNextRecordingsPreviewStartsClear() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000) // room for the trimmed copy
        val channelRecorder = "lorromex://launch?type=channel-recorder&recorder=demo&host=${backend.url}"
        val app = recordingEnded(chromebook = true) {
            open(channelRecorder)
            awaitMain { pref.getChannelRecorderInfo() != null }
        }
        val first = app.preview()
        first.binding!!.apply {
            uploadedView.binding.editDescription.setText("first take")
            optionsSharingToSOM.findViewById<View>(R.id.linearCustomLink).performClick()
            optionsCustomLinkView.binding.editTags.setText("first-link")
            var enters = 0 // one Enter press (a key-down and a key-up) closes each field once
            // Each listener is wrapped so it counts its calls and still runs the original.
            optionsCustomLinkView.apply { onEnter = onEnter.let { given -> { enters++; given() } } }
            optionsViewInput.apply { onEnter = onEnter.let { given -> { enters++; given() } } }
            for (field in listOf(optionsCustomLinkView.binding.editTags, optionsViewInput.binding.editText))
                // Sends both key events to the tags field, then to the view-input field.
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) field.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
            assertEquals(2, enters)
            optionsSharingToSOM.findViewById<View>(R.id.linearPassword).performClick()
            optionsPassword.findViewById<EditText>(R.id.edtPassword).setText("secret")
            // Keeps the first 1000 ms of the 3000 ms recording.
            first.previewViewModel.extreme.value = Extreme(0, 1000)
            uploadedView.binding.btnUploadTo.performClick()
            // Allows up to 60 seconds, as the other trimmed uploads do.
            awaitMain(60_000) { channelLinkView.visibility == View.VISIBLE }
        }

        // Opened again because the first channel upload cleared the channel-recorder info.
        app.open(channelRecorder)
        awaitMain { app.pref.getChannelRecorderInfo() != null }
        // A second recording, a fresh copy of the whole stock clip.
        val recorded = File(context.filesDir, "next.mp4").also { File(backend.data, "stock/videos/v-bars.mp4").copyTo(it, true) }
        (context as App).videoRepository.previewVideo.onNext(
            Video(uri = Uri.fromFile(recorded).toString(), filename = "next.mp4", durationMs = 3000, resolution = "320x240")
        )
        // Repeats recordingEnded's hand-off: previewVideo is set first, then the stop-recording
        // intent with videoCreated reaches SOMActivity.
        app.controller.newIntent(SOMActivity.createStopRecordingIntent(app.activity, videoCreated = true))
        // Waits for a new preview instance, not the first one.
        awaitMain { app.shown().let { it is VideoPreviewChromeFragment && it !== first } }
        val next = app.preview().binding!!
        // Description, custom links and password are each null or empty on the new preview.
        next.optionsSharingToSOM.apply { assertTrue(listOf(description, customlinks, password).all { it.isNullOrEmpty() }) }
        assertFalse(next.channelLinkView.visibility == View.VISIBLE)
        next.uploadedView.binding.btnUploadTo.performClick()
        awaitMain { next.channelLinkView.visibility == View.VISIBLE }
        val full = File(backend.data, "stock/videos/v-bars.mp4").length()
        // Takes the byte counts of the two uploads in the order keys() returns them.
        val (firstBytes, nextBytes) = uploads().let { u -> u.keys().asSequence().map { u.getJSONObject(it).getLong("bytes") }.toList() }
        assertTrue(firstBytes in 1 until full) // the trim made on the first recording applies to it
        assertEquals(full, nextBytes) // and not to the next one
    }

    @Test
    fun publishToGoogleDriveAsksForTheGoogleAccount() {
        val app = recordingEnded(chromebook = true)
        val drive = app.preview().binding!!.optionsGoogleDrive
        drive.binding.linearAccount.performClick()
        // The Drive account row starts Google's sign-in activity for a result, which is left
        // unanswered here.
        val signIn = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertTrue(signIn.component!!.className.endsWith("SignInHubActivity"))

        // without a Google account nothing is published
        drive.binding.btnPublish.performClick()
        awaitMain { true }
        // No publish modal type is set, so nothing was published.
        assertNull(app.activity.sharingRepository.publishModalType.value)
    }

    @Test
    fun shareThePublishedLink() {
        val app = recordingEnded(chromebook = true) { signInHosting(backend) }
        val preview = app.preview()
        preview.binding!!.optionsSharingToSOM.binding.btnPublish.performClick()
        awaitMain { preview.previewViewModel.currentSharedVideo?.uploaded == true }
        val playbackUrl = preview.previewViewModel.currentSharedVideo!!.playbackUrl

        // Share in the post-publish modal opens a web page on the backend.
        preview.binding!!.postPublishModal.findViewById<View>(R.id.shareTwitter).performClick()
        // Read from the application's shadow rather than the activity's.
        val page = shadowOf(app.activity.application).nextStartedActivity.data!!
        // Compares scheme, authority and path only, and the query is checked field by field below.
        assertEquals("${backend.url}/share_upload", "${page.scheme}://${page.authority}${page.path}")
        assertEquals("tw", page.getQueryParameter("type"))
        // The url parameter carries the playback URL of the published video.
        assertEquals(playbackUrl, page.getQueryParameter("url"))
        assertEquals("som", page.getQueryParameter("uploadType"))
    }

    @Test
    fun shareARecordingToTheHostingFromThePhone() {
        // Storage permissions are granted before the app starts.
        shadowOf(context).grantPermissions(*VideoListFragment.PERMISSIONS_STORAGE)
        val clip = recordingFile(context, "clip.mp4")
        (context as App).videoRepository.insertAll(listOf(Video(uri = clip.toString(), filename = "clip.mp4", durationMs = 4000, resolution = "1280x720")))
            .subscribeOn(Schedulers.io()).blockingFirst()
        // setTitleRequired(true) turns on the rule, checked below, that an empty title disables
        // Upload.
        val app = LaunchedApp(backend) { disableAskSaveLocationOnFirstLaunch(); setTitleRequired(true) }.apply { settle() }
        (app.shown() as DialogFragment).dismiss() // the codec dialog over the list, put off
        app.signInHosting(backend)
        val list = app.shown().requireView().findViewById<RecyclerView>(R.id.videosView)
        awaitMain { (list.adapter?.itemCount ?: 0) > 1 && list.childCount > 1 } // the row and the count footer
        list.getChildAt(0).performClick()
        // Tapping the row opens the recording in VideoPagerFragment.
        awaitMain { app.shown() is VideoPagerFragment }

        // the pager's Share, then "Share to" the hosting: its sheet lists the recording, Upload sends it
        app.shown().requireView().findViewById<View>(R.id.shareButton).performClick()
        awaitMain { app.shown() is VideoSharingDialogFragment }
        (app.shown() as DialogFragment).requireView().findViewById<View>(R.id.btUploadRecording).performClick()
        // Assigned inside the wait, so it holds the sheet found when its row appeared.
        var sheet: DialogFragment? = null
        awaitMain {
            // Looked up by tag in the activity's fragment manager. The wait needs the sheet to
            // show exactly one row.
            sheet = app.activity.supportFragmentManager.findFragmentByTag(SharingToSOMDialogFragment.getTAG()) as DialogFragment?
            sheet?.view?.findViewById<RecyclerView>(R.id.sharedVideosView)?.childCount == 1
        }
        // the row shows the recording's own title; emptied, the required title turns Upload off
        val model = ViewModelProvider(sheet!!, app.activity.viewModelFactory)[SharingToSOMViewModel::class.java]
        val title = sheet!!.requireView().findViewById<EditText>(R.id.titleField)
        val upload = sheet!!.requireView().findViewById<View>(R.id.uploadButton)
        // The title field starts with the title held in the view model's only row.
        assertEquals(model.sharedVideos.value!!.single().title, title.text.toString())
        title.setText("")
        awaitMain { !upload.isEnabled }
        title.setText("Clip")
        awaitMain { upload.isEnabled }
        // shown uploading, then not (as after a failed upload), the row takes typing again
        val row = model.sharedVideos.value!!
        // Marks the row as uploading through the view model, which makes the title field drop its
        // key listener.
        model.sharedVideos.value = row.map { it.copy(uploading = true) }.toMutableList()
        awaitMain { title.keyListener == null }
        // Restores the unchanged list.
        model.sharedVideos.value = row
        // compoundDrawables[2] is the right-hand drawable, and its return marks that editing is
        // restored.
        awaitMain { title.compoundDrawables[2] != null }
        assertNotNull(title.keyListener)
        upload.performClick()
        awaitMain { sheet!!.requireView().findViewById<View>(R.id.ivClose).visibility == View.VISIBLE } // uploaded
        // The upload's byte count equals the whole clip file.
        assertEquals(File(clip.path!!).length(), uploads().getJSONObject(uploads().keys().next()).getLong("bytes"))

        // shared again, the sheet shows it published: its Open button opens the published page
        val published = (context as App).videoRepository.getAll().subscribeOn(Schedulers.io()).blockingFirst().single().playbackUrl!!
        // Closing returns to the pager, from which Share is started a second time.
        sheet!!.requireView().findViewById<View>(R.id.ivClose).performClick()
        awaitMain { app.shown() is VideoPagerFragment }
        app.shown().requireView().findViewById<View>(R.id.shareButton).performClick()
        awaitMain { app.shown() is VideoSharingDialogFragment }
        (app.shown() as DialogFragment).requireView().findViewById<View>(R.id.btUploadRecording).performClick()
        // Finds a fragment with the same tag that is not the first sheet, returning its view or
        // null.
        val again = { app.activity.supportFragmentManager.findFragmentByTag(SharingToSOMDialogFragment.getTAG())?.takeIf { it !== sheet }?.view }
        // Waits until the new sheet's close button is shown.
        awaitMain { again()?.findViewById<View>(R.id.ivClose)?.isShown == true }
        again()!!.findViewById<View>(R.id.openSingleUploadButton).performClick()
        // At least one started activity must carry exactly the playback URL stored in the
        // repository.
        assertTrue(generateSequence { shadowOf(app.activity).nextStartedActivity }.any { it.data?.toString() == published })
    }

    @Test
    fun trimBeforePublishing() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000) // room for the copies
        val app = recordingEnded(chromebook = true) { signInHosting(backend) }
        val preview = app.preview()
        // Keeps the first 1000 ms.
        preview.previewViewModel.extreme.value = Extreme(0, 1000)
        preview.binding!!.optionsSharingToSOM.binding.btnPublish.performClick()
        awaitMain(60_000) { preview.previewViewModel.currentSharedVideo?.uploaded == true }

        val published = preview.previewViewModel.currentSharedVideo!!
        // The trimmed copy reports its encoding progress as 100.
        assertEquals(100, published.encodingProgress)
        val upload = uploads().getJSONObject(published.playbackUrl!!.substringAfterLast("/watch/"))
        // Between 1 byte and one byte less than the whole clip, so a shortened copy was sent.
        assertTrue(upload.getLong("bytes") in 1 until File(backend.data, "stock/videos/v-bars.mp4").length())
    }
}

/** SOMActivity told by the recording service that a recording (the stand-in's stock clip) ended. */
internal fun recordingEnded(backend: BackendStandIn, chromebook: Boolean, beforePreview: LaunchedApp.() -> Unit = {}): LaunchedApp {
    // The Chromebook feature is set to the given value, which decides whether the phone preview or
    // the Chromebook preview appears. The app is then started and the codec dialog dismissed
    // before the recording is handed over.
    val context = RuntimeEnvironment.getApplication()
    shadowOf(context.packageManager).setSystemFeature("org.chromium.arc", chromebook)
    ShadowSettings.setCanDrawOverlays(true) // set up before: the recording bubble's permission
    val app = LaunchedApp(backend) { disableAskSaveLocationOnFirstLaunch() }.apply { settle() }
    (app.shown() as DialogFragment).dismiss() // the codec dialog over the list, put off
    awaitMain { app.shown() is VideoListFragment }
    // Runs with the list shown and before the recording is published, so sign-ins and deep links
    // are in place when the preview opens.
    app.beforePreview()
    // Copies the stock clip with overwrite on, so a second call in one test reuses the same file
    // name.
    val recorded = File(context.filesDir, "recording.mp4").also { File(backend.data, "stock/videos/v-bars.mp4").copyTo(it, true) }
    (context as App).videoRepository.previewVideo.onNext(
        Video(uri = Uri.fromFile(recorded).toString(), filename = "recording.mp4", durationMs = 3000, resolution = "320x240")
    )
    // The stop intent arrives only after previewVideo holds the recording.
    app.controller.newIntent(SOMActivity.createStopRecordingIntent(app.activity, videoCreated = true))
    // Either preview type is accepted, and callers cast to the one their chromebook value picks.
    awaitMain { app.shown() is VideoPreviewFragment || app.shown() is VideoPreviewChromeFragment }
    return app
}

/**
 * Opens the backend's login redirect in the app and waits until a shared user with a non-empty
 * email is set. Opening the redirect again adds a second account, as publishToTheHosting does.
 */
internal fun LaunchedApp.signInHosting(backend: BackendStandIn) {
    open(backend.redirectOf("/mobile/upload/login"))
    awaitMain { users.sharedUser.value?.email?.isNotEmpty() == true }
}
