package kotlin.jvm.internal;

import android.content.Context;

import java.util.Map;

/** Shared constants and the analytics log call under their obfuscated name (Java: Kotlin cannot declare in kotlin.*). */
public final class i_2 {
    /** Attributes of HorizontalElementView. */
    public static final int[] a = com.ixlefen.challenge.faceemoji.R.styleable.HorizontalElementView;

    /** Performance flags handed to the analytics SDK start (b_2.d): 1 cold start + 2 screen/foreground times. */
    public static final int b = 3;

    private i_2() {
    }

    public static void e(Context context, String name, Map<String, String> params) {
        analytics.Analytics.logEvent(context, name, params);
    }
}
