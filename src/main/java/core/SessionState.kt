package core

/** Process-wide UI state shared through Koin. */
class SessionState {
    /**
     * Starts false; the one shared instance means every reader sees the same value.
     */
    var isAppInBackground = false
}
