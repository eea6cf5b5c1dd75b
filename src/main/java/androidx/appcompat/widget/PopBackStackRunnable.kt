package androidx.appcompat.widget

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Merged app lambda run after an ad; kind 5: the fragment pops its back stack. */
class PopBackStackRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Other kinds do nothing.
        when (kind) {
            // target must be a Fragment inside a NavHost.
            5 -> NavHostFragment.findNavController(target as Fragment).popBackStack()
        }
    }
}
