package com.lorromex.app.editing.narrate

import android.Manifest
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorromex.app.R
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.music.OpenedEditor
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Narration: a voice recorded over the video after the countdown, kept and saved under it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class NarrateJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aVoiceIsRecordedOverTheVideoAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.NARRATE)
        e.arrive(R.id.narrateFragment)
        e.view<View>(R.id.recButton).performClick()
        val narration = ViewModelProvider(e.app.shown(), e.app.activity.viewModelFactory)[NarrateViewModel::class.java]
        awaitMain { narration.recordingVoice.value != null }
        e.view<View>(R.id.pauseButton).performClick()
        awaitMain { e.view<View>(R.id.recButton).visibility == View.VISIBLE }
        e.view<View>(R.id.doneButton).performClick()
        e.arrive(R.id.editingFragment)

        val voice = e.videos.draft.value!!.voices.single()
        // the microphone's take: Robolectric's recorder writes nothing, so a tone stands in for it
        e.media(voice.file.name, "-i", "sine=duration=1").renameTo(voice.file)
        val saved = e.probe(e.save())
        assertTrue(saved, saved.contains("video") && saved.contains("audio"))
    }
}
