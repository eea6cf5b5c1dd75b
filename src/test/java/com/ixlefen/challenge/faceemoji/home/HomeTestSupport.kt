/*
 * Opens Home with a saved language, then reaches into Home's nested NavHostFragment to read or
 * switch the visible tab, press back, click views and find dialogs. selectTab, back and click each
 * end with TrendingTestSupport.idle(), so callers read the screen only after pending work has run.
 * Tests that pass values to config call it again with none in tearDown.
 */
package com.ixlefen.challenge.faceemoji.home

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.config.FlurryConfigFactoryProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.ui.HomeFragment
import prefs.AppPreferences

/** Reaches Home the way a returning user does (a language is saved, so the splash opens Home). */
object HomeTestSupport {

    /** Remote config values for this test (the stand-in's defaults); every other key reads "". */
    fun config(vararg values: Pair<String, String>) {
        // setDefaultsAsync receives exactly the given pairs as a map, so config() with no
        // arguments passes an empty map.
        FlurryConfigFactoryProvider.flurryConfigFactory.remoteConfig.value.setDefaultsAsync(mapOf(*values))
    }

    /**
     * 0 is Context.MODE_PRIVATE, and tests open the app's own preference files by name to read the
     * flags it wrote.
     */
    fun prefs(name: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences(name, 0)

    fun startHome(): MainActivity {
        // A saved language makes the splash route to Home instead of the language picker, as
        // AppStartTest shows.
        AppPreferences(RuntimeEnvironment.getApplication()).setSelectedLanguage("en")
        return TrendingTestSupport.launchHome()
    }

    /**
     * The cast throws if the main host shows anything other than HomeFragment.
     */
    fun home(activity: MainActivity) = TrendingTestSupport.mainFragment(activity) as HomeFragment

    /** The fragment shown by Home's tab host. */
    fun tab(activity: MainActivity): Fragment =
        (home(activity).childFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun selectTab(activity: MainActivity, id: Int): Fragment {
        // Setting selectedItemId runs the bar's selection listener as a tap would, so Home
        // switches its nested destination.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.selectedItemId = id
        TrendingTestSupport.idle()
        return tab(activity)
    }

    fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        TrendingTestSupport.idle()
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        TrendingTestSupport.idle()
    }

    /**
     * Reified T lets filterIsInstance check the type at runtime, and single() throws when no
     * dialog of type T, or more than one, is attached.
     */
    inline fun <reified T : DialogFragment> shown(host: Fragment): T =
        host.childFragmentManager.fragments.filterIsInstance<T>().single()
}
