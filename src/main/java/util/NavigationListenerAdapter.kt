package util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * Keeps Home's bottom navigation in step with the tab host: checks the item whose id is the new
 * destination (or one of its parents); once the view is gone the listener removes itself.
 */
class NavigationListenerAdapter(
    private val viewReference: WeakReference<BottomNavigationView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        // The view is only weakly held, so the listener does not keep it alive; it unregisters on
        // the first change after the view is collected.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Walks from the destination up its parents, so a nested screen keeps its tab checked.
            if (generateSequence(destination) { it.parent }.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
