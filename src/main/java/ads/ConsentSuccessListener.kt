/*
 * The two AtomicBooleans are shared with the caller. updateFlag lets only the first success notice
 * do any work. callbackFlag lets only the first finish reach the callback, whether the form
 * closed, the form failed to load or no form was needed.
 */
package ads

import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import callbacks.ConsentResultListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * After the consent info update: shows the consent form when consent is required, marks the
 * message as shown (is_show_consent_msg_before) and answers the callback once (callbackFlag).
 */
class ConsentSuccessListener(
    private val consentInformation: ConsentInformation,
    private val callback: ConsentResultListener,
    private val consentManager: ConsentManager,
    private val activity: FragmentActivity,
    private val consentRequired: Boolean,
    private val updateFlag: AtomicBoolean,
    private val callbackFlag: AtomicBoolean
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (!updateFlag.getAndSet(false)) return
        if (consentRequired || consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // Closing the form and failing to load it both end in finish, passing the form's error
            // or null.
            UserMessagingPlatform.loadConsentForm(activity, { form -> form.show(activity) { finish(it) } }, { finish(it) })
        } else {
            finish(null)
        }
    }

    private fun finish(error: FormError?) {
        // The shown flag is written on every finish, even one after the callback has already been
        // answered; apply saves it asynchronously.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true).apply()
        if (!callbackFlag.getAndSet(false)) return
        if (error != null) callback.onError(error) else callback.onSuccess()
    }
}
