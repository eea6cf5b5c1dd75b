/*
 * Runs DailyWorker directly with a notification config stored in AppPreferences, then checks what
 * it posts and schedules. runWorker builds WorkerParameters by hand on a one-thread executor and
 * calls doWork inside runBlocking, and scheduled() counts ENQUEUED work tagged TAG_OUTPUT. The
 * configs are built from the current hour and minute, so tests first sleep past a minute boundary,
 * or past 00:02, so that time stays put mid-test. The first test also launches the app to check
 * that it enqueues a first run and that the notification intent logs a click.
 */
package com.ixlefen.challenge.faceemoji.shell

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ixlefen.challenge.faceemoji.notification.DailyWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {
    /**
     * Read on every access, so it always refers to the application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * All notifications posted so far in this test, read from the NotificationManager shadow.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun runWorker(config: String): ListenableWorker.Result {
        // commit() writes synchronously, so the config is stored before the worker is created.
        AppPreferences(context).prefs.edit().putString(AppPreferences.KEY_NOTIFICATION_CONFIG, config).commit()
        val executor = Executors.newSingleThreadExecutor()
        // The two trailing lambdas return an already completed future, so any progress or
        // foreground update from the worker finishes at once.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
        // runBlocking returns only after doWork has finished.
        return runBlocking { DailyWorker(context, params).doWork() }
    }

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    /**
     * get() blocks on the query, and only ENQUEUED entries count, so finished or cancelled work is
     * ignored.
     */
    private fun scheduled() = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get()
        .count { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun appEnqueuesFirstRunWorkerShowsCurrentEntrySchedulesNextAndClickIsLogged() {
        // Baseline, so the check after launch counts exactly one new enqueued run.
        val initial = scheduled()
        ShellTestSupport.launch()
        // Launch must store a default notification config containing hour_of_day.
        assertTrue(AppPreferences(context).prefs.getString(AppPreferences.KEY_NOTIFICATION_CONFIG, "")!!.contains("hour_of_day"))
        assertEquals(initial + 1, scheduled())

        // Past second 50 it sleeps 11 s into the next minute, so the hour and minute read below
        // still hold while the worker runs. For example, 10:14:55 becomes about 10:15:06.
        if (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(11_000)
        val now = Calendar.getInstance()
        val config = """{"notifications":[{"hour_of_day":${now.get(Calendar.HOUR_OF_DAY)},
            "min_of_hour":${now.get(Calendar.MINUTE)},"title":"Daily","message":"Try today's emoji"}]}"""
        val before = scheduled()

        // The entry is due this minute, so the worker succeeds, posts it and enqueues one next
        // run.
        assertEquals(ListenableWorker.Result.success(), runWorker(config))
        val shown = notifications.single()
        assertEquals("common", shown.channelId)
        assertEquals("Daily", shown.extras.getString("android.title"))
        assertEquals(before + 1, scheduled())

        // The content intent carries the entry's hour as notification_time.
        val click = shadowOf(shown.contentIntent).savedIntent
        assertEquals(now.get(Calendar.HOUR_OF_DAY).toString(), click.getStringExtra("notification_time"))
        // Launching with that intent must log an on_notification_click event.
        ShellTestSupport.launch(click)
        assertTrue(ShellTestSupport.events().any { it.startsWith("on_notification_click") })
    }

    @Test
    fun eachNotificationOpensItsOwnVideo() {
        // Two worker runs take longer, so the margin is wider: past second 45 it sleeps 16 s.
        if (Calendar.getInstance().get(Calendar.SECOND) > 45) Thread.sleep(16_000)
        val now = Calendar.getInstance()
        fun config(video: String) = """{"notifications":[{"hour_of_day":${now.get(Calendar.HOUR_OF_DAY)},
            "min_of_hour":${now.get(Calendar.MINUTE)},"title":"Daily","message":"m","extra":{"video_path":"$video"}}]}"""
        runWorker(config("a.mp4"))
        runWorker(config("b.mp4"))
        // Sorted by post time, each notification's video URL must end in its own file, so neither
        // intent carries the other's video.
        assertEquals(listOf("a.mp4", "b.mp4"), notifications.sortedBy { it.`when` }
            .map { shadowOf(it.contentIntent).savedIntent.getStringExtra("notification_video_url")!!.substringAfterLast('/') })
    }

    @Test
    fun lateRunPostsNothingAndSchedulesTheEarliestEntryTomorrow() {
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 2); set(Calendar.SECOND, 0) }
        // Before 00:02 the test sleeps until 00:02, so minuteAgo is still today and after entry A.
        // For example, at 00:01:30 it sleeps 30 s.
        if (Calendar.getInstance().before(midnight)) Thread.sleep(midnight.timeInMillis - System.currentTimeMillis())
        val minuteAgo = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        // Entry A at 00:00 and entry B one minute ago are both already past today.
        val config = """{"notifications":[{"hour_of_day":0,"min_of_hour":0,"title":"A","message":"m"},
            {"hour_of_day":${minuteAgo.get(Calendar.HOUR_OF_DAY)},"min_of_hour":${minuteAgo.get(Calendar.MINUTE)},"title":"B","message":"m"}]}"""
        // Ids taken before the run, so the one new work item can be picked out afterwards.
        val before = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get().map { it.id }

        assertEquals(ListenableWorker.Result.success(), runWorker(config))
        assertTrue(notifications.isEmpty())
        val next = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get().single { it.id !in before }
        // The work database is queried on another thread, because Room rejects main-thread queries
        // by default.
        val delay = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(next.id.toString()).initialDelay
        }).get()
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }
        // The expected delay runs until tomorrow at 00:00:00, within 10 s. For example, at 09:00
        // that is about 15 hours, or 54,000,000 ms.
        assertEquals((tomorrow.timeInMillis - System.currentTimeMillis()).toDouble(), delay.toDouble(), 10_000.0)
    }

    @Test
    fun blankOrBadConfigSucceedsWithoutNotification() {
        // A blank string and malformed JSON must both succeed without posting anything.
        assertEquals(ListenableWorker.Result.success(), runWorker(" "))
        assertEquals(ListenableWorker.Result.success(), runWorker("{not json"))
        assertTrue(notifications.isEmpty())
    }
}
