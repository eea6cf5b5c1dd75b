/*
 * Turns each of the four attribution callbacks into a debug log line; null data or errors are
 * printed as "null".
 */
package attribution

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/** AppsFlyer attribution results; they are only logged, and only when logging is on. */
class ConversionListener(private val logging: Boolean) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = log("conversion $data")

    override fun onConversionDataFail(error: String?) = log("conversion failed: $error")

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) = log("app open $data")

    override fun onAttributionFailure(error: String?) = log("attribution failed: $error")

    /**
     * With logging false, every callback does nothing.
     */
    private fun log(message: String) {
        if (logging) Log.d("AppsFlyer", message)
    }
}
