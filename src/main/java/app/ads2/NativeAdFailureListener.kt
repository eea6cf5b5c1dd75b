/*
 * Forwards a native ad load failure to the optional callback and drops the SDK error details.
 */
package app.ads2

import app.ads.callbacks.NativeAdCallback

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdFailureListener(private val callback: NativeAdCallback?) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback?.onAdFailedToLoad()
    }
}
