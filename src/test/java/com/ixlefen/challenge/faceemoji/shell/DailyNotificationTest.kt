package com.ixlefen.challenge.faceemoji.shell

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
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
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun runWorker(config: String): ListenableWorker.Result {
        AppPreferences(context).prefs.edit().putString(AppPreferences.KEY_NOTIFICATION_CONFIG, config).commit()
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
        return runBlocking { DailyWorker(context, params).doWork() }
    }

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    private fun scheduled() = WorkManager.getInstance(context).getWorkInfosByTag("TAG_OUTPUT").get()
        .count { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun appEnqueuesFirstRunWorkerShowsCurrentEntrySchedulesNextAndClickIsLogged() {
        val initial = scheduled()
        ShellTestSupport.launch()
        assertTrue(AppPreferences(context).prefs.getString(AppPreferences.KEY_NOTIFICATION_CONFIG, "")!!.contains("hour_of_day"))
        assertEquals(initial + 1, scheduled())

        if (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(11_000)
        val now = Calendar.getInstance()
        val config = """{"notifications":[{"hour_of_day":${now.get(Calendar.HOUR_OF_DAY)},
            "min_of_hour":${now.get(Calendar.MINUTE)},"title":"Daily","message":"Try today's emoji"}]}"""
        val before = scheduled()

        assertEquals(ListenableWorker.Result.success(), runWorker(config))
        val shown = notifications.single()
        assertEquals("common", shown.channelId)
        assertEquals("Daily", shown.extras.getString("android.title"))
        assertEquals(before + 1, scheduled())

        val click = shadowOf(shown.contentIntent).savedIntent
        assertEquals(now.get(Calendar.HOUR_OF_DAY).toString(), click.getStringExtra("notification_time"))
        ShellTestSupport.launch(click)
        assertTrue(ShellTestSupport.events().any { it.startsWith("on_notification_click") })
    }

    @Test
    fun blankOrBadConfigSucceedsWithoutNotification() {
        assertEquals(ListenableWorker.Result.success(), runWorker(" "))
        assertEquals(ListenableWorker.Result.success(), runWorker("{not json"))
        assertTrue(notifications.isEmpty())
    }
}
