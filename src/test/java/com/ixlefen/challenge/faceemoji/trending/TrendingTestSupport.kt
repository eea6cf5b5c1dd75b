/*
 * These helpers are shared by the trending tests and drive the real MainActivity the way a user
 * gets there: launch, reach Home, open the trending tab, then tap a grid item to open the preview.
 * setUp and tearDown come as a pair around each test: Rx IO work runs on the calling thread, and
 * Koin is stopped afterwards. idle advances the paused main looper's clock, so delayed posts due
 * in that time run.
 */
package com.ixlefen.challenge.faceemoji.trending

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.ui.TrendingPreviewFragment
import com.ixlefen.challenge.faceemoji.ui.TrendingVideoListFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import nav.NavHelper
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app the way a user reaches the trending screens. */
object TrendingTestSupport {

    /**
     * Each IO-scheduled Rx task runs at once on the subscribing thread.
     */
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    fun tearDown() {
        // Resetting restores the normal schedulers, and stopping Koin lets the next test's
        // application start it again.
        RxJavaPlugins.reset()
        GlobalContext.stopKoin()
    }

    /**
     * Advances the main looper's clock by the given seconds (1 by default), running every post
     * that falls due.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Launches the app, lets the start screens settle and shows Home. */
    fun launchHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds let the start screens' delayed steps run before the current destination is
        // checked.
        idle(10)
        // Home is navigated to only when the start flow ended elsewhere.
        if (mainNav(activity).currentDestination?.id != R.id.homeFragment) {
            mainNav(activity).navigate(R.id.homeFragment)
            idle()
        }
        return activity
    }

    fun mainNav(activity: MainActivity): NavController = NavHelper.findNavController(activity)

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination; !!
     * fails the test when there is none.
     */
    fun mainFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Home's "trending" tab (bottom navigation), i.e. the trending grid. */
    fun openTrendingTab(activity: MainActivity): TrendingVideoListFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId = R.id.actionHomeFilterChooser
        idle()
        // Home has its own nested nav host, and the grid is that host's current fragment.
        val host = mainFragment(activity).childFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as TrendingVideoListFragment
    }

    /** Taps item [position] of [list] and waits past the camera interstitial. */
    fun clickItem(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(3)
    }

    /** From Home: the trending tab, then a tap on grid item [position]. */
    fun openPreview(activity: MainActivity, position: Int): TrendingPreviewFragment {
        val grid = openTrendingTab(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        clickItem(grid, position)
        // The cast fails with ClassCastException if the tap did not reach the preview.
        return mainFragment(activity) as TrendingPreviewFragment
    }
}
