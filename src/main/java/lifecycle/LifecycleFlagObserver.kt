/*
 * Copies start and stop onto the registry's isStarted flag: ON_START sets it true, ON_STOP sets it
 * false, and all other events leave it unchanged.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleFlagObserver(val owner: SavedStateRegistry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            owner.isStarted = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.isStarted = false
        }
    }
}
