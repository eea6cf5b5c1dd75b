/*
 * Starts MainActivity with a launcher intent under Robolectric and advances the main looper so the
 * splash has time to hand over. It then gives tests the activity's nav controller and the
 * analytics events written to the log.
 */
package com.ixlefen.challenge.faceemoji.shell

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import com.ixlefen.challenge.faceemoji.MainActivity
import nav.NavHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Launches the app as the launcher does and reads what the app logged. */
object ShellTestSupport {
    /**
     * Advances the main looper one second at a time, seconds times in all, so delayed posts run in
     * order of their due times.
     */
    fun idle(seconds: Long) = repeat(seconds.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Five seconds of looper time pass before the controller is returned, enough for the
        // splash's delayed navigation in these tests.
        idle(5)
        return controller
    }

    fun nav(activity: MainActivity): NavController = NavHelper.findNavController(activity)

    /** Analytics events logged so far (tag "Analytics"). */
    fun events(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }
}
