package settings

/**
 * Ad and attribution settings. Mode 0 is the release set-up: real ad units, no debug logs, no test
 * devices and no AppsFlyer dev key of its own; any other mode is a test set-up.
 */
class ConfigHolder(val mode: Int) {
    /**
     * Any non-zero mode, negative ones included, counts as a test set-up.
     */
    val isTestMode get() = mode != 0
    val loggingEnabled get() = mode != 0
    val testDeviceIds: List<String> = emptyList()
    val appsFlyerDevKey: String? = null
}
