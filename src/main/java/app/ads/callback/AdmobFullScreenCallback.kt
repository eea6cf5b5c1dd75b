package app.ads.callback

import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback(private val manager: AdmobOpenAppManager):
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // An app-open ad shows only once, so the used one is dropped and a new one is requested.
        // The request is skipped when placement is null.
        manager.appOpenAd = null
        AdmobOpenAppManager.isStartupAdShown = false
        manager.placement?.let { manager.loadAd(it) }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        // Cleared again on dismissal.
        AdmobOpenAppManager.isStartupAdShown = true
    }
}
