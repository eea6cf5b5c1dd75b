package app.ads2

import android.app.Activity
import android.content.Context

import app.ads.callbacks.NativeAdCallback

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener(
    private val owner: NativeAdLoader, private val callback: NativeAdCallback?, private val context: Context
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // When the hosting activity is already destroyed, the ad is destroyed and neither stored
        // nor reported.
        if (context is Activity) {
            if (context.isDestroyed) {
                ad.destroy()
                return
            }
        }
        owner.nativeAd = ad
        callback?.onAdLoaded(owner)
    }
}
