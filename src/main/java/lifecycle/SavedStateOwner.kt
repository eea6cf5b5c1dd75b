package lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * Owns a [SavedStateRegistry]. You can retrieve the corresponding registry via
 * [savedStateRegistry].
 */
interface SavedStateOwner : LifecycleOwner {
    /**
     * Implementers are also LifecycleOwners, so they supply a lifecycle alongside this registry.
     */
    val savedStateRegistry: SavedStateRegistry
}
