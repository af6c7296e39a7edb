/*
 * Drives the narration screen through OpenedEditor in two tests. The first grants the microphone,
 * then records, pauses and finishes one take. It checks that the draft holds one voice and that
 * the saved file has video and audio. The second leaves the microphone ungranted and denies every
 * permission request the activity starts. It then opens narration twice and compares the
 * activities started by the dialog's negative button and then its positive button.
 */
package com.lorromex.app.editing.narrate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorromex.app.R
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.music.OpenedEditor
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Narration: a voice recorded over the video after the countdown, kept and saved under it; with the
 * microphone refused for good, the dialog's "Go to settings" opens the app's settings page and "No" only closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class NarrateJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aVoiceIsRecordedOverTheVideoAndSaved() {
        // Granted before the editor opens, so the record tap takes the recording path rather than
        // the refusal dialog that the next test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.NARRATE)
        e.arrive(R.id.narrateFragment)
        e.view<View>(R.id.recButton).performClick()
        // ViewModelProvider returns the NarrateViewModel already held in the shown fragment's
        // store, so the test reads the same state the screen writes.
        val narration = ViewModelProvider(e.app.shown(), e.app.activity.viewModelFactory)[NarrateViewModel::class.java]
        // The pause tap waits until recordingVoice holds a value, which marks a take under way.
        awaitMain { narration.recordingVoice.value != null }
        e.view<View>(R.id.pauseButton).performClick()
        awaitMain { e.view<View>(R.id.recButton).visibility == View.VISIBLE }
        e.view<View>(R.id.doneButton).performClick()
        e.arrive(R.id.editingFragment)

        // single() also fails the test if the draft kept no voice or more than one.
        val voice = e.videos.draft.value!!.voices.single()
        // the microphone's take: Robolectric's recorder writes nothing, so a tone stands in for it
        e.media(voice.file.name, "-i", "sine=duration=1").renameTo(voice.file)
        val saved = e.probe(e.save())
        // The probe output is passed as the assertion message, so a failure shows which streams
        // were found.
        assertTrue(saved, saved.contains("video") && saved.contains("audio"))
    }

    @Test
    fun theMicrophoneRefusedForGoodIsAllowedInTheSettings() {
        val e = OpenedEditor(backend)
        val activity = e.app.activity
        // the system's permission screen refuses what it was asked; with no rationale, that is for good
        fun refuse() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.filter { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.toList().onEach {
            val names = it.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { -1 }))
        }.isNotEmpty()
        // Cleared here so that the await inside the helper below returns only once narrate's own
        // request has been answered.
        refuse() // the start's own request
        fun narrateRefusedThenTap(button: Int): List<Intent> {
            e.menu(EditMenuItemType.NARRATE)
            e.await { refuse() }
            e.await { ShadowDialog.getLatestDialog()?.isShowing == true }
            // Discards the activities started so far, so the list returned below holds only what
            // the tap started.
            generateSequence { shadowOf(activity).nextStartedActivity }.count()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
            return generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        }
        assertEquals(emptyList<Intent>(), narrateRefusedThenTap(R.id.btDialogNegative))
        val settings = narrateRefusedThenTap(R.id.btDialogPositive).single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.lorromex.app", settings.dataString)
    }
}
