/*
 * Tests RecordingSession's second counter, its pause and resume hold-offs, its amplitude stream
 * and its frame list. setUp sends every RxJava computation request to one TestScheduler, so the
 * timer moves only when a test advances virtual time. Main-thread Rx work runs inline through the
 * trampoline. Delayed work posted to the paused Robolectric main looper runs only when idle(ms)
 * moves its clock. tearDown resets both plugin hooks so later tests get the real schedulers, and
 * each test gets a new session from setUp.
 */
package com.lorromex.app.recording

import android.app.Application
import android.os.Looper
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.recording.chromeos.RecordingFrame
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordingSessionTest {
    private val scheduler = TestScheduler()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var session: RecordingSession

    @Before
    fun setUp() {
        // The hook is installed before the session is built, so any computation scheduler the
        // session asks RxJava for afterwards is this TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        // The trampoline runs main-thread emissions on the calling thread at once, so values
        // observed on the main thread are readable right after the call that caused them.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val fileManager = FileManager(context)
        val preferenceManager = PreferenceManager(context)
        session = RecordingSession(context, fileManager, preferenceManager,
            AmplitudeLogger(context, fileManager, preferenceManager, context))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs each message due in that
     * window, so idle(0) runs only what is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theTimerCountsRecordedSecondsOnly() {
        session.start()
        // Two virtual seconds give two ticks, so the count reads 2.
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(2L, session.onTime.value)

        // Pausing from the notification: the pause broadcast reaches the session's receiver.
        PauseResumeBroadcastReceiver(session).onReceive(context, createPauseRecordingIntent())
        assertTrue(session.isPausing)
        assertEquals(Optional.of(PauseAction(false)), session.onPause.value)
        // Five virtual seconds pass while paused and the count stays at 2, so paused time is not
        // counted.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals(2L, session.onTime.value)

        PauseResumeBroadcastReceiver(session).onReceive(context, createResumeRecordingIntent(null))
        assertEquals(true, session.onResume.value)
        // onResume is set by the broadcast itself, but isPausing clears only after posted
        // main-looper work runs, so the queue is flushed before it is checked.
        idle(0)
        assertFalse(session.isPausing)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(4L, session.onTime.value)

        // stop clears both published values, so a later start begins from zero with no pause
        // action pending.
        session.stop()
        assertFalse(session.isRecording)
        assertEquals(0L, session.onTime.value)
        assertEquals(Optional.empty<PauseAction>(), session.onPause.value)
    }

    @Test
    fun pausingAndResumingAreHeldOffForAWhile() {
        session.start()
        // Pausing is refused right after start and allowed once 3000 ms of looper time has passed.
        assertFalse(session.canPauseRecording)
        idle(3000)
        assertTrue(session.canPauseRecording)

        session.onPaused()
        assertFalse(session.canPauseRecording)
        idle(1000)
        assertTrue(session.canResumeRecording)

        session.onResumed()
        // After onResumed, pausing is still blocked at 3999 ms and allowed at 4000 ms, which pins
        // the edge of this hold-off to the millisecond.
        idle(3999)
        assertFalse(session.canPauseRecording)
        idle(1)
        assertTrue(session.canPauseRecording)
    }

    @Test
    fun amplitudeIsPublishedOnlyWhileRecording() {
        // The observer subscribes before any value is set, so it records every emission from this
        // point on.
        val amplitudes = session.onAmplitude.test()
        // 10 is set before start and 30 after the pause, so neither is published; -1 is dropped
        // while recording, which leaves only 20.
        session.setAmplitude(10)
        session.start()
        session.setAmplitude(20)
        session.setAmplitude(-1)
        session.pause(false)
        session.setAmplitude(30)
        amplitudes.assertValues(20)
    }

    @Test
    fun framesAfterTheFirstAreStoredLaterThanPublished() {
        val rect = CropRect(0, 0, 640, 360)
        session.addFrame(RecordingFrame(0, rect))
        session.addFrame(RecordingFrame(1000, rect))
        // The first frame is stored at its own time and the next one 513 ms later than published:
        // 1000 + 513 = 1513, while onNewFrame still carries 1000.
        assertEquals(listOf(0L, 1513L), session.frames.map { it.atMs })
        assertEquals(1000L, session.onNewFrame.value!!.get().atMs)

        // resetFrames empties the stored list and publishes an empty Optional instead of keeping
        // the last frame.
        session.resetFrames()
        assertTrue(session.frames.isEmpty())
        assertFalse(session.onNewFrame.value!!.isPresent)
    }
}
