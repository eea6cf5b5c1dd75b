package tracking

import android.os.Build
import app.telemetry.FeatureFlags

/** Gate of the analytics SDK start: on from API 16. */
object TrackingSwitch {
    /**
     * JELLY_BEAN is API 16; older devices never start the SDK.
     */
    fun isEnabled(): Boolean = FeatureFlags.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)
}
