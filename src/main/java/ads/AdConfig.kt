package ads

import settings.ConfigHolder

/** The ad settings holder, set at start-up before any ad set-up. */
object AdConfig {
    /**
     * Null until start-up sets it.
     */
    var config: ConfigHolder? = null
}
