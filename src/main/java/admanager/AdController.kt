package admanager

import adapi.NativeAdCallback
import android.app.Application
import callbacks.OnAdLoadedListener

/** Holds the application for the ad layer; one instance, set at start-up. */
class AdController(val application: Application) {
    /** Outcome of an AdMob native load: the loaded wrapper or a failure. */
    interface NativeLoadCallback : NativeAdCallback, OnAdLoadedListener

    companion object {
        /**
         * The one instance; null until start-up sets it.
         */
        var instance: AdController? = null
    }
}
