/*
 * Sets up the notification channel that notifications posted with CHANNEL_ID need on Android 8 and
 * later.
 */
package helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.ixlefen.challenge.faceemoji.R

object NotificationHelper {
    const val CHANNEL_ID = "common"

    /** Creates the "common" channel the daily notification posts to (Android 8+). */
    fun createNotificationChannel(context: Context) {
        // Below API 26 channels do not exist and notifications need none, so there is nothing to
        // create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is named after the app_name string.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
