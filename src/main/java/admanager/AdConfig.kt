package admanager

/** The ad settings holder as the AdMob layer reads it (one state with ads.AdConfig.config). */
object AdConfig {
    val settings get() = ads.AdConfig.config
}
