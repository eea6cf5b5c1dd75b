/*
 * Receives the outcome of an app-open ad request. On success it stores the ad on the manager,
 * attaches a paid-event listener that only logs revenue, records the load time and then tells the
 * optional caller. On failure it passes the error message on to the caller.
 */
package app.ads.callback

import android.util.Log
import callback.ResultCallback
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AdmobAppOpenLoadCallback(
    private val manager: AdmobOpenAppManager,
    private val callback: ResultCallback<AppOpenAd>?
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Load errors are wrapped as NullPointerException because ResultCallback.onError only
     * accepts that type.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback?.onError(
            NullPointerException("Load ad error ${loadAdError.message}")
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            val revenueMicros = adValue.valueMicros
            val currency = adValue.currencyCode
            val precision = adValue.precisionType
            // Dividing by one million turns micros into whole units, so 2_500_000 micros gives
            // 2.5.
            val priceInUsd = revenueMicros / 1_000_000.0


            Log.d(TAG, "Precision: $precision, $currency, $revenueMicros, $priceInUsd")
        }
        // The time is stored in epoch milliseconds before the caller is notified.
        manager.loadTime = Date().time
        callback?.onSuccess(ad)
    }

    companion object {
        private const val TAG = "AdmobAppOpenLoadCallback"
    }

}
