package app.telemetry;

import android.content.SharedPreferences;

import core.ContextHolder;

// Preference failures are ignored; readers fall back to the given default.
public final class PrefsStore {
    /**
     * Every key gets a fixed prefix, so callers pass the short name. All methods use one private
     * preferences file.
     */
    public static void putInt(final String s, final int n) {
        try {
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putInt("com.flurry.sdk.".concat(s), n);
            // apply() updates memory at once and writes to disk asynchronously.
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    public static void putLong(final String s, final long n) {
        try {
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putLong("com.flurry.sdk.".concat(s), n);
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    public static void putString(final String s, final String s2) {
        try {
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            edit.putString("com.flurry.sdk.".concat(s), s2);
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Returns the default when the key is missing or no context is set. It also does so when the
     * stored value has another type and the getter throws.
     */
    public static int getInt(final String s, final int n) {
        try {
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getInt("com.flurry.sdk.".concat(s), n);
        }
        catch (Throwable ignored) {
            return n;
        }
    }

    public static long getLong(final String s, final long n) {
        try {
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getLong("com.flurry.sdk.".concat(s), n);
        }
        catch (Throwable ignored) {
            return n;
        }
    }

    public static String getString(final String s, final String s2) {
        try {
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getString("com.flurry.sdk.".concat(s), s2);
        }
        catch (Throwable ignored) {
            return s2;
        }
    }

    /**
     * Removing a key that was never set has no effect, and failures are ignored.
     */
    public static void remove(final String s) {
        try {
            ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit().remove("com.flurry.sdk.".concat(s)).apply();
        }
        catch (Throwable ignored) {
        }
    }
}
