/*
 * Posts a scheduled daily notification and chains the next run through WorkManager. Each
 * DailyWorker run reads a JSON NotificationConfig from preferences and picks the entry whose hour
 * and minute match the current clock. It then builds an intent and a large image, taken from a
 * downloaded thumbnail or the launcher foreground, and posts the notification.
 * DailyWorkerScheduler then enqueues one delayed request for the next configured time, so the
 * schedule continues only because each run enqueues its successor. A missing, blank or unparsable
 * config ends the chain, because no further run is enqueued.
 */
package com.ixlefen.challenge.faceemoji.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import auth.TokenProvider
import com.bumptech.glide.Glide
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.google.gson.Gson
import prefs.AppPreferences
import helper.NotificationHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AnalyticsBridge
import kotlinx.coroutines.delay
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import androidx.core.graphics.drawable.toBitmap

class DailyWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    /**
     * Source of the stored config JSON that doWork reads.
     */
    val settings = AppPreferences(applicationContext)

    override suspend fun doWork(): Result {
        val str_json = settings.preferences.getString("KEY_NOTIFICATION_CONFIG", null)
        // Blank or missing text and any Gson failure all produce null. A null config skips the
        // whole body, and the run returns success without rescheduling.
        val config: NotificationConfig? = if (str_json.isNullOrBlank()) null else try {
            Gson().fromJson(str_json, NotificationConfig::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        if (config != null) {
            val calendar = Calendar.getInstance()
            val current_hour_of_day = calendar.get(Calendar.HOUR_OF_DAY)
            val current_min_of_hour = calendar.get(Calendar.MINUTE)
            // Needs an exact hour and minute match. A run that starts in a different minute posts
            // nothing but still schedules the next run.
            val notification = config.notifications.firstOrNull {
                it.hourOfDay == current_hour_of_day && it.minOfHour == current_min_of_hour
            } ?: return Result.success().also { DailyWorkerScheduler.scheduleNextNotification(applicationContext, config) }

            // Only the hour is logged and passed on, so two entries in the same hour report the
            // same notification_time.
            val notification_time = current_hour_of_day.toString()
            AnalyticsBridge.logEvent(applicationContext, "on_notification_showed", mapOf("notification_time" to notification_time))

            // CLEAR_TOP together with NEW_TASK starts MainActivity from a non-activity context and
            // clears any activities above an existing MainActivity.
            val intent = Intent(applicationContext, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("notification_time", notification_time)

            var bitmap: Bitmap? = null

            // Both extras are optional, and a key whose value is absent or blank is ignored.
            notification.extra?.let { extra ->
                if (extra.containsKey("video_path")) {
                    extra["video_path"]?.let {
                        if (it.isNotBlank()) {
                            intent.putExtra("notification_video_url", "https://content.example/emoji-challenge/main/${it}")
                        }
                    }
                }
                if (extra.containsKey("thumb_path")) {
                    extra["thumb_path"]?.let {
                        if (it.isNotBlank()) {
                            // Raw file request with an authorization token header
                            val headersBuilder = LazyHeaders.Builder()
                            headersBuilder.addHeader("Accept", "application/vnd.github.v3.raw")
                            headersBuilder.addHeader("Authorization", "token ".plus(TokenProvider(applicationContext).getToken()))
                            val headers = headersBuilder.build()
                            val request = GlideUrl("https://content.example/emoji-challenge/main/${it}", headers)
                            // Blocks until the image arrives. Any load error is printed and leaves
                            // bitmap null, so the launcher artwork is used below.
                            try { bitmap = Glide.with(applicationContext).load(request).submit().get().toBitmap() } catch (ex: Exception) { ex.printStackTrace() }
                        }
                    }
                }
            }

            val title = notification.title
            val content = notification.message

            NotificationHelper.createNotificationChannel(applicationContext)

            // A request code of its own per post, so an earlier notification keeps its own extras.
            val pendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE)

            val original = bitmap ?: BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ic_launcher_foreground)

            // Copies the image onto an opaque white bitmap of the same size so that transparent
            // pixels show as white. The image's config can be null, hence the ARGB_8888 fallback.
            val output = Bitmap.createBitmap(original.width, original.height, original.config ?: Bitmap.Config.ARGB_8888)
            val canvas  = Canvas(output)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(original, 0f, 0f, null)

            val builder = NotificationCompat.Builder(applicationContext, "common")
                .setSmallIcon(R.drawable.ic_new_notification)
                .setLargeIcon(output)
                .setStyle(NotificationCompat.BigPictureStyle().apply<NotificationCompat.BigPictureStyle> {
                    // showBigPictureWhenCollapsed is applied only on Android 12 (API S) and newer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        showBigPictureWhenCollapsed(true)
                    }
                    bigPicture(output)
                })
                .setContentTitle(title)
                .setContentText(content)
                .setColor(Color.TRANSPARENT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            // The current time truncated to Int serves as the notification id, so each post
            // appears as a separate notification instead of replacing the previous one.
            NotificationManagerCompat.from(applicationContext).notify(System.currentTimeMillis().toInt(), builder.build())

            // Pauses two seconds before enqueuing the next run. This line is reached only after a
            // post, because the no-match path reschedules earlier.
            delay(2000)
            DailyWorkerScheduler.scheduleNextNotification(applicationContext, config)
        }

        return Result.success()
    }

    object DailyWorkerScheduler {
        fun scheduleNextNotification(context: Context, notificationConfig: NotificationConfig) {
            val now = Calendar.getInstance()
            val nextExecution = Calendar.getInstance()
            // Two stable sorts, minute first and then hour, leave the list ordered by hour and by
            // minute within each hour. For example, 20:30, 09:15, 09:00 becomes 09:00, 09:15,
            // 20:30.
            val notifications = notificationConfig.notifications.sortedBy { it.minOfHour }.sortedBy { it.hourOfDay }
            // First notification later today, otherwise fall back to the list's first one (tomorrow)
            val nextHour = notifications.firstOrNull {
                it.hourOfDay > now.get(Calendar.HOUR_OF_DAY) ||
                    (it.hourOfDay == now.get(Calendar.HOUR_OF_DAY) && it.minOfHour > now.get(Calendar.MINUTE))
            } ?: notifications.firstOrNull() ?: return
            // An empty list has already returned above without enqueuing anything.
            nextExecution.set(Calendar.HOUR_OF_DAY, nextHour.hourOfDay)
            nextExecution.set(Calendar.MINUTE, nextHour.minOfHour)
            nextExecution.set(Calendar.SECOND, 0)
            // Worked case: at 22:10 with 09:00 and 20:30 configured, no entry is later today, so
            // 09:00 is chosen. Set on today's date it lies before now, so 24 hours are added,
            // giving a delay of about 10 h 50 min.
            if (nextExecution.before(now)) {
                nextExecution.add(Calendar.HOUR_OF_DAY, 24)
            }
            val delay = nextExecution.timeInMillis - now.timeInMillis

            val nextWorkRequest = OneTimeWorkRequestBuilder<DailyWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag("TAG_OUTPUT")
                .build()

            WorkManager.getInstance(context).enqueue(nextWorkRequest)
        }
    }
}
