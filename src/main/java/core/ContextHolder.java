package core;

import android.content.Context;

/**
 * Application context of the analytics SDK, set once at start (MainApplication writes it as b0.f.k).
 */
public final class ContextHolder {
    public static Context applicationContext;
}
