package consentflow

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Consent form dismissal: reports the form error if any, then runs the collected action. */
class FormDismissHandler(private val onCollected: () -> Unit, private val onDismissed: (Any?) -> Unit) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // The error, null on a plain dismiss, is reported first; the collected action runs either
        // way.
        onDismissed(error)
        onCollected()
    }
}
