// Stand-in for Google UMP's ConsentForm: showing it stands for the user answering it, which
// records consent as obtained and dismisses the form on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Shows no UI, unlike UMP: consent becomes OBTAINED without any user answer.
        new Handler(Looper.getMainLooper()).post(() -> {
            information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
