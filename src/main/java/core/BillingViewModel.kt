package core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.veltelix.android.iapv4.billing.BillingDataSource

/**
 * The premium state for a screen; each new one asks Play Billing again.
 */
class BillingViewModel(billingDataSource: BillingDataSource) : ViewModel() {
    val isPremiumLiveData: LiveData<Boolean> = billingDataSource.isPremium

    init {
        // Every new view model asks again; before billing connects this does nothing.
        billingDataSource.refreshPurchases()
    }
}
