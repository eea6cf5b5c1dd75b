package lifecycle

/** The started flag that LifecycleFlagObserver keeps for a SavedStateOwner. */
class SavedStateRegistry {
    /**
     * A plain in-memory field. A new registry starts unstarted.
     */
    var isStarted = false
}
