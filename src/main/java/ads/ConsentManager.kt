package ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The user's ad consent, as Google's UMP reports it. */
class ConsentManager(private val context: Context) {
    companion object {
        /**
         * True only for REQUIRED; UNKNOWN, before the first info update, counts as not required.
         */
        fun isConsentRequired(context: Context) =
            UserMessagingPlatform.getConsentInformation(context).consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    }
}
