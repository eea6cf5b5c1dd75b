// Stand-in for Play Billing's internal logging and bundle helpers (play_billing.zzb).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzi(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzj(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzk(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        zzj(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String zzf(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
