/*
 * Converts the selected song id between the navigation Bundle and a typed object. Both directions
 * use the same "selectedSongId" key, and a missing key reads as -1.
 */
package songselect

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of songSelectorFragment: the song selected so far, -1 for none. */
data class SelectSongFragmentArgs(val selectedSongId: Long = -1L) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putLong("selectedSongId", selectedSongId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSongFragmentArgs {
            bundle.classLoader = SelectSongFragmentArgs::class.java.classLoader
            return SelectSongFragmentArgs(bundle.getLong("selectedSongId", -1L))
        }
    }
}
