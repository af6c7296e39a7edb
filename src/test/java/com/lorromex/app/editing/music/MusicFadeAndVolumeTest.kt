/*
 * Builds a playlist with music through Narrater.music and checks two readers of it: MusicFilter's
 * filtergraph string and MusicViewModel's LiveData. withMusic is the shared fixture. filtergraph
 * sets up the filter with a single video input and the labels of its video and audio streams.
 */
package com.lorromex.app.editing.music

import android.net.Uri
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.narrate.Narrater
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Added music: its fades and volume as the edit screen shows them and as the saved video's
 * filtergraph applies them over the original sound.
 */
@RunWith(RobolectricTestRunner::class)
class MusicFadeAndVolumeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val video = InputSource(listOf("-i", "v.mp4"), Uri.parse("file:///v.mp4"))

    private fun withMusic(fadeIn: Boolean, fadeOut: Boolean): Playlist {
        val playlist = Playlist(Video(uri = "file:///v.mp4", filename = "v.mp4", durationMs = 10_000, resolution = "640x360"))
        // Music runs the whole 10 s video; played once in the preview, its fade lasts 4 s.
        val voice = Voice().apply { videoDurations = 10_000; endMs = 10_000; applyFade(0) }
        // Volumes are fractions: 0.5 for the music and 0.8 for the video's own sound, which the
        // edit screen shows as 50 and 80.
        return Narrater.music(playlist, voice, fadeIn, fadeOut, musicVolume = 0.5f, videoVolume = 0.8f)
    }

    private fun filtergraph(playlist: Playlist) =
        MusicFilter().apply { setUp(playlist, listOf(video), "[0:v]", "[0:a]") }.toString()

    @Test
    fun fadesAndVolumeReachTheFiltergraph() {
        // With both fades on 10 s music and a 4 s fade, the fade-in starts at 0 and lasts 4 s, and
        // the fade-out starts at 10 - 4 = 6 s and lasts 4 s, then volume 0.5 applies; amix with
        // duration=first ends with the video's audio.
        assertEquals(
            "[0:v]null[music_outv];[1:a]afade=t=in:ss=00.000:d=04.000,afade=t=out:st=06.000:d=04.000," +
                "volume=0.5[pre_music_audio];[0:a][pre_music_audio]amix=inputs=2:duration=first:dropout_transition=0[music_outa]",
            filtergraph(withMusic(fadeIn = true, fadeOut = true))
        )
        // With both fades off, each afade is replaced by anull, so the chain keeps the same shape.
        assertEquals(
            "[0:v]null[music_outv];[1:a]anull,anull,volume=0.5[pre_music_audio];" +
                "[0:a][pre_music_audio]amix=inputs=2:duration=first:dropout_transition=0[music_outa]",
            filtergraph(withMusic(fadeIn = false, fadeOut = false))
        )
    }

    @Test
    fun editScreenShowsTheMusicVolumeFadesAndVideoVolume() {
        val viewModel = MusicViewModel(Editor(context, FileManager(context)), context)
        val playlist = withMusic(fadeIn = true, fadeOut = false)
        // Setting originalPlaylist fills the screen's LiveData from the playlist's music.
        viewModel.originalPlaylist = playlist

        assertEquals(50, viewModel.musicVolume.value)
        assertEquals(80, viewModel.videoVolume.value)
        assertEquals(true, viewModel.fadeIn.value)
        assertEquals(false, viewModel.fadeOut.value)

        // The slider's 30 is written back to the playlist's music as 0.3, and toggleFadeOut turns
        // false into true on that same object, so the playlist itself changes.
        viewModel.setMusicVolume(30)
        viewModel.toggleFadeOut()
        assertEquals(0.3f, playlist.music!!.volume, 0.0001f)
        assertEquals(true, playlist.music!!.fadeOut)
        // The slider never goes past 100 whatever the player volume.
        assertEquals(100, viewModel.toUIVolume(1.5f))
    }
}
