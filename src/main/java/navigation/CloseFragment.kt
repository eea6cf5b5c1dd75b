/*
 * Fragment navigation helpers: closeFragment navigates up from the fragment's NavController, and
 * closeFragmentOnBackPress passes both arguments to Analytics.onResult.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import analytics.Analytics

fun closeFragment(fragment: Fragment) {
    NavHostFragment.findNavController(fragment).navigateUp()
}

fun closeFragmentOnBackPress(fragment: Fragment, block: () -> Unit) = Analytics.onResult(fragment, block)
