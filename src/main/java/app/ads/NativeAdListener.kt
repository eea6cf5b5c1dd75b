/*
 * Listens to a native ad request made by NativeAdWrapper. Failures go to the callback, and a
 * successful load attaches a NativePaidEventListener to the ad the wrapper holds.
 */
package app.ads

import adapi.NativeAdCallback
import admanager.AdController.NativeLoadCallback
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class NativeAdListener(
        callback: NativeLoadCallback?,
        private val owner: NativeAdWrapper,
        private val context: Context
) : AdListener() {
    private val callback: NativeAdCallback? = callback

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback?.onAdFailed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // If the wrapper holds no ad at this point, nothing is attached.
        owner.nativeAd?.let { nativeAd ->
            nativeAd.onPaidEventListener = NativePaidEventListener(nativeAd, owner, context)
        }
    }
}
