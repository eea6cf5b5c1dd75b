// Stand-in for the IronSource SDK's IronSource: lifecycle hooks with nothing to pause or resume.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    /**
     * Empty, unlike the IronSource SDK, which is told of the activity's lifecycle here.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
