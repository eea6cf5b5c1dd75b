/*
 * Runs one of four unrelated jobs chosen by taskType, with arg1 and arg2 cast to whatever that job
 * expects. Type 0 runs the splash consent check, 1 delivers an ExoPlayer message, 2 reports an
 * audio sink error, and any other value runs a JavaScript snippet. A wrong pairing of type and
 * arguments fails with ClassCastException when run.
 */
package app.feature.exit

import androidx.fragment.app.FragmentActivity
import app.config.RemoteConfigManager
import com.ixlefen.challenge.faceemoji.ui.SplashFragment
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import adcore.AdManager
import ads.ConsentManager
import ads.ConsentSuccessListener
import java.util.concurrent.atomic.AtomicBoolean

public class MultiTaskRunnable(
    val taskType: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val fragment = arg1 as SplashFragment
                val activity = arg2 as FragmentActivity
                // Reading the lazy view model initializes it
                fragment.viewModel
                // A null remote value counts as false, so the consent check is skipped and the
                // splash continues directly.
                val isShowCmp = RemoteConfigManager().getBoolean("is_show_cmp_2")
                if (isShowCmp ?: false) {
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(activity)
                    }
                    // Reading the lazy consent manager initializes it
                    AdManager.instance!!.consentManager.value
                    // The consent request is made only while the default preference says the
                    // message has not been shown before. After that, or when the remote flag is
                    // off, the flow falls through to continueSplash.
                    if (!android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_show_consent_msg_before", false)) {
                        val callback = SplashFragment.ConsentCallback(fragment, activity)
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(activity)
                        }
                        val consentManager = AdManager.instance!!.consentManager.value
                        // Both flags start true and are handed to the listeners, and callbackFlag
                        // is shared by the success and failure listeners.
                        val updateFlag = AtomicBoolean(true)
                        val callbackFlag = AtomicBoolean(true)
                        val consentRequired = ConsentManager.isConsentRequired(activity)
                        val params = ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build()
                        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                        // The request is asynchronous, so the method returns without continuing
                        // the splash itself and leaves the next step to the listeners and the
                        // consent callback.
                        consentInformation.requestConsentInfoUpdate(
                            activity,
                            params,
                            ConsentSuccessListener(
                                consentInformation, callback, consentManager, activity,
                                consentRequired, updateFlag, callbackFlag
                            ),
                            com.applovin.exoplayer2.a.ConsentUpdateFailureListener(3, callbackFlag, callback)
                        )
                        return
                    }
                }
                fragment.continueSplash(activity)
            }
            1 -> {
                val message = arg2 as com.google.android.exoplayer2.PlayerMessage
                try {
                    // Waits for any holder of the message's lock before delivering it
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marking in finally means the message counts as processed even when the
                        // handler throws.
                        message.markAsProcessed(true)
                    }
                    return
                } catch (e: com.google.android.exoplayer2.ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            2 -> {
                val dispatcher = arg1 as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
                val error = arg2 as Exception
                dispatcher.audioSinkError(error)
            }
            else -> {
                val controller = arg1 as com.ironsource.mediationsdk.testSuite.e.b_2
                val script = arg2 as String
                // arg2 is prefixed with the javascript: scheme and passed to loadUrl, so it must
                // be a script body rather than a URL.
                controller.c.loadUrl("javascript:" + script)
            }
        }
    }
}
