/*
 * Finds the app's main NavController through the NavHostFragment in the activity's fragment
 * manager.
 */
package nav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixlefen.challenge.faceemoji.R

/** The main NavController, hosted by activity_main's nav_host_fragment. */
object NavHelper {
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}

fun FragmentActivity.findNavController(): NavController = NavHelper.findNavController(this)
