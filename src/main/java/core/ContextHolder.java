package core;

import android.content.Context;

/**
 * Application context of the analytics SDK, set once at start (MainApplication writes it).
 */
public final class ContextHolder {
    /**
     * Null until written at start-up.
     */
    public static Context applicationContext;
}
