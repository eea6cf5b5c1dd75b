package admanager

/** The network that served a full-screen ad. */
enum class AdProvider {
    ADMOB, AD_MANAGER
}
