/*
 * Receives the Mobile Ads SDK's initialization result and writes one debug log line per mediation
 * adapter, giving the adapter's class name, its status description and its latency.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener() : OnInitializationCompleteListener {
    val onComplete : Runnable?=null
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap
        // An empty status map logs nothing, and the method goes straight to the completion step.
        for (adapterClass: String in statusMap.keys) {
            val status = statusMap[adapterClass]
            Log.d(
                "TAG::", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
            )
        }
      onComplete?.run()
    }
}
