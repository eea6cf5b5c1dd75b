package adcore

/** The ad settings holder as the app-open manager reads it (one state with ads.AdConfig.config). */
object AdSettingsHolder {
    val settings get() = ads.AdConfig.config
}
