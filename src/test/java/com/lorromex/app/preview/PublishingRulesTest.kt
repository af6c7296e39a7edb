/*
 * Checks the publishing rules through the app's own objects: which visibilities each plan name
 * offers, which fields the backend receives in an upload's meta for password and unlisted
 * visibility, and which pages sharing opens. The upload test publishes twice from one preview
 * model and then reads each upload back from the backend's JSON state, keyed by the id at the end
 * of its playback URL. The sharing test sets the sharing repository's published state directly. It
 * then expects every share to be routed through the backend's share_upload page.
 */
package com.lorromex.app.preview

import android.content.ClipboardManager
import android.content.Context
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.Companion.getVisibilityList
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum.PASSWORD
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum.PUBLIC
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum.TEAM_USER
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum.UNLISTED
import com.lorromex.app.recording.chromeos.PublishModalType
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules publishing rests on: who may watch, what the hosting is sent, where a share goes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class PublishingRulesTest {
    /**
     * JUnit rule that supplies the backend; its url and its JSON state() are what the tests check
     * against.
     */
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun visibilityChoicesFollowThePlan() {
        // No plan, an empty plan name and "Free" are all expected to offer only public and
        // unlisted.
        for (free in listOf(null, "", "Free")) assertEquals(listOf(PUBLIC, UNLISTED), getVisibilityList(free))
        for (paid in listOf("Deluxe Monthly", "Premier", "Business")) {
            assertEquals(listOf(PUBLIC, UNLISTED, PASSWORD), getVisibilityList(paid))
        }
        // Only the team plan is expected to add TEAM_USER, after the three that paid plans get.
        assertEquals(listOf(PUBLIC, UNLISTED, PASSWORD, TEAM_USER), getVisibilityList("Team Premier"))
    }

    @Test
    fun theHostingIsSentThePasswordOnlyForPasswordVisibility() {
        // The sign-in block runs as part of reaching the end of a recording, so the preview shown
        // when this returns is the Chromebook one the next line casts to.
        val app = recordingEnded(backend, chromebook = true) { signInHosting(backend) }
        val model = (app.shown() as VideoPreviewChromeFragment).previewViewModel
        val sent = mutableListOf<JSONObject>()
        // The same model publishes twice, and every field is set again each round, so the two
        // uploads differ only in visibility.
        for (visibility in listOf(PASSWORD, UNLISTED)) {
            model.title.value = "Lesson"
            model.youtubeDescription.value = "About it"
            model.somCustomLink.value = "lesson-1"
            model.somVisibility.value = visibility
            // The password is set in the unlisted round too, so its absence there must come from
            // the visibility alone.
            model.updatePassword("secret")
            model.publishSOM(app.users.sharedUser.value!!)
            awaitMain { model.currentSharedVideo?.uploaded == true }
            // The upload's key in the backend state is whatever follows the last "/watch/" in the
            // playback URL.
            val upload = model.currentSharedVideo!!.playbackUrl!!.substringAfterLast("/watch/")
            sent += JSONObject(backend.state()).getJSONObject("uploads").getJSONObject(upload).getJSONObject("meta")
        }

        // Destructured in loop order: the PASSWORD upload comes first, the UNLISTED one second.
        val (password, unlisted) = sent
        // Expected values line up with the keys below by position; "searchable" is expected to be
        // 2 for the password upload and 0 for the unlisted one.
        assertEquals(listOf("Lesson", "About it", "lesson-1", "secret", 2, "mp4"),
            listOf("title", "description", "customLink", "password", "searchable", "videoType").map { password.get(it) })
        assertFalse(unlisted.has("password"))
        assertEquals(0, unlisted.getInt("searchable"))
    }

    @Test
    fun sharingOpensTheHostsSharePageForThePublishedLink() {
        val app = recordingEnded(backend, chromebook = true)
        val repository = app.activity.sharingRepository
        // Launches queued before this point are dropped, so the assertNull below sees only what
        // shareFacebook might start.
        val application = shadowOf(app.activity.application).apply { clearNextStartedActivities() }
        repository.shareFacebook()
        assertNull(application.nextStartedActivity) // nothing published yet

        // The published state is set directly: the modal type supplies uploadType=youtube, and id
        // 7 selects the one shared video as the current one.
        repository.publishModalType.value = PublishModalType.Youtube
        repository.sharedVideos.value = listOf(SharedVideo(id = 7, uri = "file:///clip.mp4", title = "Clip", playbackUrl = "https://www.youtube.com/watch?v=abc"))
        repository.currentSharedVideoId.value = 7
        // Each share action is paired with the type value it is expected to put in the
        // share_upload query.
        val shares = listOf(repository::shareFacebook to "fb", repository::shareTwitter to "tw", repository::shareEmail to "email",
            repository::shareTeam to "ms-teams", repository::shareClassroom to "gc")
        for ((share, type) in shares) {
            share()
            // Every share is expected to open the backend's share page; only type changes, while
            // title and url come from the current shared video and are not encoded.
            assertEquals("${backend.url}/share_upload?type=$type&title=Clip&url=https://www.youtube.com/watch?v=abc&uploadType=youtube",
                application.nextStartedActivity.dataString)
        }

        // Opening the upload goes straight to the playback URL, not through the backend.
        repository.openUpload()
        assertEquals("https://www.youtube.com/watch?v=abc", application.nextStartedActivity.dataString)
        repository.copyLink()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://www.youtube.com/watch?v=abc", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
