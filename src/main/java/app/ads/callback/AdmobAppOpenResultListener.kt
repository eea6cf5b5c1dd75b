/*
 * Adapts an AppOpenAd result to a Unit callback. Errors are forwarded unchanged, and the loaded ad
 * itself is dropped on success.
 */
package app.ads.callback

import callback.ResultCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobAppOpenResultListener(val callback: ResultCallback<Unit>? = null) : ResultCallback<AppOpenAd> {

    override fun onError(e: NullPointerException) {
        callback?.onError(e)
    }

    override fun onSuccess(data: AppOpenAd) {
        callback?.onSuccess(Unit)
    }
}
