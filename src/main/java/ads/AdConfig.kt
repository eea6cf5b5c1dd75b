package ads

import settings.ConfigHolder

/** The ad settings holder, set at start-up before any ad set-up; the other AdConfig names read it. */
object AdConfig {
    var config: ConfigHolder? = null
}
