/*
 * Navigation arguments for the language screen, written to and read back from a Bundle.
 */
package language

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the language screen (main_nav_graph's languageFragment). */
data class LanguageFragmentArgs(val isFirstLaunch: Boolean = false, val startTime: Long = 0L) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isFirstLaunch", isFirstLaunch)
        putLong("startTime", startTime)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs =
            LanguageFragmentArgs(bundle.getBoolean("isFirstLaunch", false), bundle.getLong("startTime", 0L))
    }
}
