package admanager

/** The network that served a full-screen ad (also app.ads.base.AdProvider). */
enum class AdProvider {
    ADMOB, AD_MANAGER
}
