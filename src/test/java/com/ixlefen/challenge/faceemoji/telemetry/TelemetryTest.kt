/*
 * These Robolectric tests start MainActivity as the app does and read back what the analytics SDK
 * writes to disk. The SDK appends binary frames to files/.fstreaming/fInProgress, and the tests
 * parse that file again on each check. They check the app-state, session, opt-out and timing
 * frames across foreground and background, the stored install id and its reuse after a simulated
 * restart, that a second init only logs, and that a failed frame write throws nothing. The SDK
 * works on its own threads, so tests wait either by polling the file (awaitFrames) or by blocking
 * on empty tasks sent to its executors (startUpDone, awaitIdle). All tests share the SDK's static
 * singletons, which resetSdk drains, stops and nulls so the next application start initialises
 * from scratch.
 */
package com.ixlefen.challenge.faceemoji.telemetry

import android.os.Looper
import android.util.Base64
import app.telemetry.ActivityTracker
import app.telemetry.ApiKeys
import app.telemetry.BackgroundExecutor
import app.telemetry.ColdStartMetrics
import app.telemetry.EventLogger
import app.telemetry.EventType
import app.telemetry.EventWrapper
import app.telemetry.FlushFrame
import app.telemetry.FrameLogger
import app.telemetry.LookupResult
import app.telemetry.ProviderListeners
import app.telemetry.ReportingInfo
import app.telemetry.SessionManager
import app.telemetry.SessionRegistry
import app.telemetry.SessionState
import com.ixlefen.challenge.faceemoji.MainActivity
import kotlin.jvm.internal.AnalyticsBridge
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * The analytics SDK as MainApplication starts it. Its state is static and Robolectric keeps statics
 * between tests, so it is put back to "never started" (as a new process finds it) before each app.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    /**
     * Clears SDK state once before this class's first test, since statics can still hold an SDK
     * started by an earlier test in the same JVM.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun newProcess() = resetSdk()
    }

    @After
    fun tearDown() {
        // resetSdk runs first because its awaitIdle and timer cancelling still need the live
        // singletons.
        resetSdk()
        // Koin is stopped so the next test's application start can register it again.
        stopKoin()
    }

    @Test
    fun foregroundAndBackgroundWriteSessionFramesToTheFrameFile() {
        // The application's queued start-up work finishes before the session timer's interval is
        // overwritten.
        startUpDone()
        // A short session timeout, so the background ends the session within the test.
        SessionRegistry.getInstance().timer.interval = 200L
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs what activity setup posted to the main looper, so the lifecycle work posted there
        // is delivered before the file is polled.
        shadowOf(Looper.getMainLooper()).idle()
        // Backgrounding only after the first session frame exists makes the pause and stop act on
        // a running session.
        awaitFrames { frames -> frames.any { it.type == EventType.SESSION_ID } }
        // With the 200 ms interval, the background stop lets the session be finalized well inside
        // awaitFrames' roughly 10 s polling window.
        controller.pause().stop()
        val frames = awaitFrames { frames -> frames.any { it.reason == "Session Finalized" } }

        val states = frames.filter { it.type == EventType.APP_STATE }
            .map { it.json.getInt("fl.previous.app.state") to it.json.getInt("fl.current.app.state") }
        // Exactly two state changes, in this order: start moves previous 0 to current 1, then the
        // background moves 1 to 2.
        assertEquals(listOf(0 to 1, 1 to 2), states)
        assertEquals(listOf(1, 2), frames.filter { it.type == EventType.REPORTING }.map { it.json.getInt("fl.reporting.app.state") })
        val sessions = frames.filter { it.type == EventType.SESSION_ID }
        // All session-id frames carry one id, so the background updates the session rather than
        // opening a new one.
        assertEquals(1, sessions.map { it.json.getLong("fl.session.id") }.distinct().size)
        assertFalse(sessions.first().json.has("fl.session.duration"))
        // Only the last session-id frame, written at the session's end, has a duration.
        assertTrue(sessions.last().json.has("fl.session.duration"))
        // The final session frame must be written before the flush frame whose reason is "Session
        // Finalized".
        assertTrue(frames.indexOfLast { it.type == EventType.SESSION_ID } < frames.indexOfFirst { it.reason == "Session Finalized" })
        // The data-sale opt-out given at start (false) and the timings of the screen.
        assertFalse(frames.single { it.type == EventType.CCPA_OPTOUT }.json.getBoolean("fl.ccpa.optout"))
        val events = frames.filter { it.type == EventType.ANALYTICS_EVENT }.map { it.json.getString("fl.event.name") }
        // PERFORMANCE_METRICS bit 1 decides whether a cold-start event is expected, and bit 2
        // decides both screen events. For example, a value of 1 expects ColdStartTime but neither
        // ScreenTime nor ForegroundTime.
        assertEquals(AnalyticsBridge.PERFORMANCE_METRICS and 1 != 0, "Flurry.ColdStartTime" in events)
        assertEquals(AnalyticsBridge.PERFORMANCE_METRICS and 2 != 0, "Flurry.ScreenTime" in events)
        assertEquals(AnalyticsBridge.PERFORMANCE_METRICS and 2 != 0, "Flurry.ForegroundTime" in events)
    }

    @Test
    fun installIdIsMadeOnceStoredPlainAndReadBackAfterRestart() {
        startUpDone()
        // The activity goes through its whole lifecycle up to destroy before the first reported-id
        // frame is awaited.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        val firstRun = awaitFrames { frames -> frames.any { it.type == EventType.REPORTED_ID } }
        val id = installId(firstRun.first { it.type == EventType.REPORTED_ID })
        // No key store here: the record is version 1, not encrypted, no IV, then the id's bytes.
        val app = RuntimeEnvironment.getApplication()
        // The id record sits under noBackupFilesDir, not filesDir where the frames are.
        DataInputStream(File(app.noBackupFilesDir, ".flurryNoBackup/installationNum").inputStream()).use {
            assertEquals(1, it.readInt())
            assertFalse(it.readBoolean())
            assertEquals(0, it.readInt())
            // A length-prefixed byte array follows. Its Base64 encoding without line breaks must
            // equal the id string the frame reported.
            assertEquals(Base64.encodeToString(ByteArray(it.readInt()).also(it::readFully), Base64.NO_WRAP), id)
        }

        // The process ends; the next start appends to the same frame file.
        resetSdk()
        // Koin is stopped before onCreate, since the application start registers it again.
        stopKoin()
        // Calling onCreate on the same application repeats the start a new process would do, with
        // the SDK singletons already nulled by resetSdk.
        app.onCreate()
        startUpDone()
        // The frame file is appended to and not replaced, so only frames after this count belong
        // to the second run.
        val before = frames().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val secondRun = awaitFrames { frames -> frames.drop(before).any { it.type == EventType.REPORTED_ID } }.drop(before)
        // The second start must report the same id as the first.
        assertEquals(id, installId(secondRun.first { it.type == EventType.REPORTED_ID }))
    }

    @Test
    fun secondStartOnlyLogs() {
        // The first start's queued work is drained here, so the captured instances and frame count
        // are final.
        awaitIdle()
        val sdk = EventLogger.getInstance()
        val pipeline = sdk.pipeline
        val providers = SessionRegistry.getInstance()
        val frameCount = frames().size

        stopKoin()
        // Unlike the restart test, resetSdk is not called first, so the SDK's started flag is
        // still set when init runs again.
        RuntimeEnvironment.getApplication().onCreate()
        awaitIdle()

        assertTrue(ShadowLog.getLogs().any { it.msg == "Invalid call to Init. Flurry is already initialized" })
        assertSame(sdk, EventLogger.getInstance())
        assertSame(pipeline, EventLogger.getInstance().pipeline)
        assertSame(providers, SessionRegistry.getInstance())
        // The rejected init created no new singletons or pipeline and wrote no frames.
        assertEquals(frameCount, frames().size)
    }

    @Test
    fun frameWriteFailureIsSwallowed() {
        startUpDone()
        // Any byte that reaches the inner stream throws an IOException.
        FrameLogger.frameStream = BufferedOutputStream(object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
        })
        // writeFrame catches the IOException of the write; the frame is lost, nothing is thrown.
        FrameLogger.writeFrame(EventLogger.getInstance().pipeline.sender.frameLogger, FlushFrame.fromCode(6))
        // Once the stream is released, a frame still queued is dropped the same way.
        EventLogger.getInstance().pipeline.sender.frameLogger.releaseStream()
        // The test passes only if neither writeFrame call throws; there is no assertion.
        FrameLogger.writeFrame(EventLogger.getInstance().pipeline.sender.frameLogger, FlushFrame.fromCode(6))
    }

    @Test
    fun stickyBackgroundReportStartsTheFinalizeTimer() {
        // The manager is built directly, without starting the SDK.
        val sessions = SessionManager(null)
        fun report(appState: Int, sticky: Boolean) =
            sessions.onEvent(EventWrapper(ReportingInfo(LookupResult(2, 1L, 0L, 60_000L, appState, sticky)), 2))
        report(1, false)
        // A foreground report (state 1), then a sticky background report (state 2).
        report(2, true)
        assertNotNull(sessions.finalizeTimer)
        // The timer is cancelled so it cannot fire into later tests.
        sessions.cancelTimers()
    }

    private class Frame(val type: EventType, val json: JSONObject) {
        /**
         * Only flush frames have a reason; for every other type this gives null, so checks for
         * "Session Finalized" skip them.
         */
        val reason: String? get() = if (type == EventType.FLUSH_FRAME) json.getString("fl.flush.frame.reason") else null
    }

    /** Frames of <files>/.fstreaming/fInProgress: flags, 24-bit type id, time, elapsed, JSON, CRC if sticky. */
    private fun frames(): List<Frame> {
        // The whole file is re-read on every call, so each result is a fresh snapshot of
        // everything written so far.
        val file = File(RuntimeEnvironment.getApplication().filesDir, ".fstreaming/fInProgress")
        val frames = ArrayList<Frame>()
        DataInputStream(file.inputStream().buffered()).use { input ->
            try {
                while (true) {
                    // Bit 0 of the flags marks a frame that ends with a CRC.
                    val flags = input.readByte().toInt()
                    // Three unsigned bytes, big-endian. For example, 0x00 0x01 0x02 gives the id
                    // 258.
                    val id = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()
                    // The two longs (time and elapsed time) are read and discarded.
                    input.readLong()
                    input.readLong()
                    // A 4-byte length, then that many bytes of UTF-8 JSON.
                    val json = ByteArray(input.readInt()).also(input::readFully).toString(Charsets.UTF_8)
                    // The 4-byte CRC is skipped, not checked.
                    if (flags and 1 != 0) input.readInt()
                    // single throws if the id matches no EventType or more than one, so an unknown
                    // frame type fails the test.
                    frames += Frame(EventType.values().single { it.id == id }, JSONObject(json))
                }
            } catch (end: EOFException) {
            }
        }
        return frames
    }

    /**
     * The id sits in the AndroidInstallationId field of the frame's fl.reported.id object.
     */
    private fun installId(frame: Frame) = frame.json.getJSONObject("fl.reported.id").getString("AndroidInstallationId")

    private fun awaitFrames(done: (List<Frame>) -> Boolean): List<Frame> {
        // Polls up to 200 times, 50 ms apart (about 10 s), and returns the first snapshot that
        // done accepts.
        repeat(200) {
            val frames = frames()
            if (done(frames)) return frames
            Thread.sleep(50)
        }
        // On timeout, the message lists the frame types found, to show how far the SDK got.
        throw AssertionError("Frames not written: " + frames().map { it.type })
    }

    /** The start-up tasks MainApplication queued have run. */
    private fun startUpDone() {
        // get() blocks until the empty task submitted behind the queued work has run.
        EventLogger.getInstance().submit {}.get()
    }
}

/** Waits until the SDK's queues have nothing left (frames hop between them, so a few rounds). */
private fun awaitIdle() {
    // Returns at once when no SDK instance exists, as before the first start or after resetSdk.
    val sdk = EventLogger.instance ?: return
    val providers = SessionRegistry.instance
    // Collects the SDK's executor, its pipeline's sender and frame logger, and every provider of
    // the registry; listOfNotNull drops the pipeline parts that are null.
    val queues = listOfNotNull(sdk, sdk.pipeline?.sender, sdk.pipeline?.sender?.frameLogger) +
        (if (providers == null) emptyList() else with(providers) { listOf(location, network, launch, locale, timezone, crash, identifiers, h, lifecycle, statusSource, timer, consent, status, sessionOrigin, ccpa) })
    // Six rounds, because a task on one queue can hand work to another. Each round blocks on every
    // queue in list order.
    repeat(6) { queues.forEach { it.submit {}.get() } }
}

/** Ends the running SDK and clears its static state. */
private fun resetSdk() {
    // Draining comes first, so no queued task writes to the stream after it is closed or uses a
    // singleton after it is nulled.
    awaitIdle()
    (EventLogger.instance?.pipeline?.sender?.observer as? SessionManager)?.cancelTimers()
    // A failure to close is ignored. The stream is then cleared so the next start opens its own.
    runCatching { FrameLogger.frameStream?.close() }
    FrameLogger.frameStream = null
    // Puts back the default uncaught-exception handler that the crash provider kept as previous.
    SessionRegistry.instance?.let { Thread.setDefaultUncaughtExceptionHandler(it.crash.previous) }
    // runCatching covers the case where ActivityTracker.instance is already null, as when this
    // runs before any start.
    runCatching { RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.instance.callbacks) }
    // Clearing the started flag keeps the next init from being rejected the way
    // secondStartOnlyLogs expects.
    EventLogger.started.set(false)
    EventLogger.instance = null
    BackgroundExecutor.instance = null
    SessionRegistry.instance = null
    ProviderListeners.instance = null
    ApiKeys.instance = null
    ActivityTracker.instance = null
    SessionState.instance = null
    ColdStartMetrics.instance = null
}
