// Stand-in for Google UMP's UserMessagingPlatform: one ConsentInformation per process; a form
// loads when consent is required.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) information = new ConsentInformation();
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        ConsentInformation info = getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Success rests only on the status being REQUIRED; nothing is fetched, unlike UMP.
            if (info.isConsentFormAvailable()) {
                success.onConsentFormLoadSuccess(new ConsentForm(info));
            } else {
                failure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
