/*
 * Runs one of three tasks chosen by kind. Its inputs come from the untyped first, second and third
 * fields, and each branch casts them to the types it needs, so passing the wrong types throws
 * ClassCastException only when run is called.
 */
package ads

import adconfig.AdConfigManager
import adconfig.ConfigFetchCallback
import adcore.AdManager
import android.app.Activity
import com.applovin.exoplayer2.b.ShowSplashAdRunnable
import java.io.IOException
import app.config.RemoteConfigManager
import util.TimeUtil

class DispatchRunnable(val first:Any?,val second:Any?,val third:Any?,val kind:Int):Runnable{
    /**
     * Chạy tác vụ theo [kind]: 0 chuẩn bị quảng cáo Splash, 1 tác vụ tải xuống,
     * còn lại chuyển kết quả cuộc gọi mạng về callback.
     */
    override fun run() {
        when(kind){
            0->{
                val management = first as AdManager
                val activity = second as Activity
                val delayed = third as DelayedRunnable
                // OnceRunnable posts its timeout when it is constructed, so the splash timeout
                // starts counting here, before the config fetch is started.
                val time = TimeUtil().splashAdTimeoutMs()
                val callback = ShowSplashAdRunnable(2, activity, delayed)
                val once = OnceRunnable(callback, time)
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val configManager = AdConfigManager.instance!!
                // A new RemoteConfigManager is made on each run, and the fetch callback gets the
                // OnceRunnable, so the wrapped ShowSplashAdRunnable runs at most once through
                // OnceRunnable.
                val remoteConfigManager = RemoteConfigManager()
                remoteConfigManager.fetchConfig(
                    ConfigFetchCallback(remoteConfigManager, configManager, activity, once)
                )
            }
            1->{
                com.vungle.ads.internal.downloader.b_2.a(
                    first as com.vungle.ads.internal.downloader.b_2,
                    second as com.vungle.ads.internal.downloader.c_2,
                    third as com.vungle.ads.internal.downloader.a_2
                )
            }
            else->{
                val call = first as rm.h_2.a_2.a
                val callback = second as rm.d_2
                val response = third as rm.a0_2
                val current = call.`this$0`
                // Cancellation is read from current's c at the moment this runs, so a call
                // cancelled before dispatch gets an IOException("Canceled") through a, and
                // response is not passed on.
                if (current.c.isCanceled) {
                    callback.a(current, IOException("Canceled"))
                } else {
                    callback.b(current, response)
                }
            }
        }
    }
}
