package util

/** The splash ad's wait limit: how long the ad config fetch may take (OnceRunnable's timeout). */
class TimeUtil {
    /**
     * 8000 ms, eight seconds, the same on every call.
     */
    fun splashAdTimeoutMs(): Long = 8000L
}
