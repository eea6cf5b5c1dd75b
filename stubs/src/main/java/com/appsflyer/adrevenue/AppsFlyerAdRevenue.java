// Stand-in for AppsFlyer's ad-revenue connector: each revenue event is written to the log.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public final class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency currency, Double revenue, Map<String, String> params) {
        Log.d("AppsFlyerAdRevenue", monetizationNetwork + " " + mediationNetwork + " " + revenue + " "
                + currency.getCurrencyCode() + " " + params + (instance == null ? " (not initialised)" : ""));
    }

    public static final class Builder {
        /**
         * The application is ignored here; the real builder keeps it for the connector.
         */
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
