// Stand-in names for Google UMP types as the consent lambdas name them (renamed package consent):
// each points at the UMP stand-in's type.
package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

typealias ConsentForm = com.google.android.ump.ConsentForm

typealias ConsentFormError = com.google.android.ump.FormError

typealias FormLoadListener = UserMessagingPlatform.OnConsentFormLoadSuccessListener

class ConsentInfo {
    interface UpdateFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener
}
