package reporting

import android.content.Context
import com.google.android.gms.ads.AdValue
import kotlin.jvm.internal.AnalyticsBridge

/** Logs a paid ad event (value in currency units) through the app's analytics (also analytics.RevenueReporter). */
class PaidEventReporter(private val context: Context) {
    fun report(value: AdValue) {
        // Micros to units: 1_250_000 micros is sent as "1.25". precisionType is sent as text.
        AnalyticsBridge.logEvent(context, "paid_ad_impression", mapOf(
            "value" to (value.valueMicros / 1_000_000.0).toString(),
            "currency" to value.currencyCode,
            "precision" to value.precisionType.toString()
        ))
    }
}
