package com.ixlefen.challenge.faceemoji.camera

import android.Manifest
import android.view.View
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.ui.camera.CameraFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reaches the camera screen the way a user does: Home's FAB, camera permission granted. */
object CameraTestSupport {

    fun openCamera(): Pair<MainActivity, CameraFragment> {
        // Granted before Home starts, so the FAB reaches the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = HomeTestSupport.startHome()
        HomeTestSupport.click(activity.window.decorView, R.id.fab)
        // Throws ClassCastException if the FAB led anywhere but the camera screen.
        return activity to TrendingTestSupport.mainFragment(activity) as CameraFragment
    }

    fun <T : View> find(root: View, id: Int): T = root.findViewById(id)!!

    /** Idles the main looper until [done] holds, at most [seconds] simulated seconds. */
    fun idleUntil(seconds: Int, done: () -> Boolean) {
        var left = seconds
        // done() is checked before each round, and left-- is post-decrement, so there are at most
        // `seconds` rounds. It returns silently on timeout.
        while (!done() && left-- > 0) TrendingTestSupport.idle()
    }
}
