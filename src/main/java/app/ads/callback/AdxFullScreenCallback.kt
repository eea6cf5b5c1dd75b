/*
 * Keeps the manager's shared startup-ad flag in step with the ad on screen. Dismissal clears the
 * flag, discards the used ad and requests a new one for the same unit.
 */
package app.ads.callback

import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdxFullScreenCallback(private val manager: AdxOpenAppManager):
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdxOpenAppManager.isStartupAdShown = false
        manager.loadAd(manager.adUnitId, null)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        AdxOpenAppManager.isStartupAdShown = true
    }
}
