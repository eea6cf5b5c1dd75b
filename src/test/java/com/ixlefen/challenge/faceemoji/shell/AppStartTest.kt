/*
 * Launches MainActivity as the launcher would, through ShellTestSupport, and checks where the
 * splash sends the user. With no language saved it goes to the language screen, and with one saved
 * it goes to Home carrying a start time and the notification extras. Koin is stopped after each
 * test so its global context does not carry into the next.
 */
package com.ixlefen.challenge.faceemoji.shell

import android.content.Intent
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import app.feature.exit.HomeFragmentArgs
import com.ixlefen.challenge.faceemoji.R
import language.LanguageFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherStartsAppAndResumesMainActivity() {
        val activity = ShellTestSupport.launch().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The activity's nav controller must be on the main graph.
        assertEquals(R.id.main_nav_graph, ShellTestSupport.nav(activity).graph.id)
    }

    @Test
    fun firstLaunchGoesFromSplashToLanguageScreen() {
        val nav = ShellTestSupport.nav(ShellTestSupport.launch().get())
        val entry = nav.currentBackStackEntry!!
        assertEquals(R.id.languageFragment, entry.destination.id)
        val args = LanguageFragmentArgs.fromBundle(entry.arguments!!)
        assertTrue(args.isFirstLaunch)
        // The splash must fill in a non-zero startTime.
        assertNotEquals(0L, args.startTime)
    }

    @Test
    fun laterLaunchGoesToHomeWithStartTimeAndNotificationExtras() {
        // A saved language is what routes the splash to Home.
        AppPreferences(RuntimeEnvironment.getApplication()).setSelectedLanguage("en")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("notification_time", "9").putExtra("notification_video_url", "file:///sdcard/clip.mp4")
        val nav = ShellTestSupport.nav(ShellTestSupport.launch(intent).get())
        // Home opens the camera on its own when a videoUrl arrives, so Home is read from the back stack.
        val args = HomeFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.homeFragment).arguments!!)
        assertNotEquals(0L, args.startTime)
        assertEquals("9", args.notificationTime)
        assertEquals("file:///sdcard/clip.mp4", args.videoUrl)
        // popBackStack returns false when the destination is not on the stack, so the splash must
        // already have been removed.
        assertFalse(nav.popBackStack(R.id.splashFragment, false))
    }

    @Test
    fun launchWithoutNotificationTimeLogsNoClick() {
        ShellTestSupport.launch()
        // Without a notification_time extra, no on_notification_click event may appear in the
        // Analytics log.
        assertTrue(ShellTestSupport.events().none { it.startsWith("on_notification_click") })
    }
}
