/*
 * Reads and writes prefixed keys in one private SharedPreferences file through
 * ContextHolder.applicationContext. Each key passed in gets a fixed prefix, so callers use short
 * names such as initial_run_time. Every read returns the caller's default when the value is absent
 * or when access fails, including when the context is not yet set. Writes use apply, which updates
 * the in-memory preferences at once and saves to disk in the background.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import core.ContextHolder;

// Preference failures are ignored; readers fall back to the given default.
public final class PrefsStore {
    public static void putInt(final String key, final int value) {
        try {
            // The same file name and private mode are used in every method, so all keys live in
            // one store.
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
            edit.putInt("com.flurry.sdk.".concat(key), value);
            // apply returns without waiting for the disk write, so a failed save is never reported
            // here.
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    public static void putLong(final String key, final long value) {
        try {
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
            edit.putLong("com.flurry.sdk.".concat(key), value);
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    public static void putString(final String key, final String value) {
        try {
            final SharedPreferences.Editor edit = ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
            edit.putString("com.flurry.sdk.".concat(key), value);
            edit.apply();
        }
        catch (Throwable ignored) {
        }
    }

    public static int getInt(final String key, final int defaultValue) {
        try {
            // A value stored under this key with a different type makes the getter throw
            // ClassCastException, and that also gives the default.
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getInt("com.flurry.sdk.".concat(key), defaultValue);
        }
        catch (Throwable ignored) {
            // The same default is returned for a missing key, so callers cannot tell the two cases
            // apart.
            return defaultValue;
        }
    }

    public static long getLong(final String key, final long defaultValue) {
        try {
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getLong("com.flurry.sdk.".concat(key), defaultValue);
        }
        catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public static String getString(final String key, final String defaultValue) {
        try {
            return ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("com.flurry.sdk.".concat(key), defaultValue);
        }
        catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * The key gets the same prefix as in the setters, so it removes only what they stored.
     */
    public static void remove(final String key) {
        try {
            ContextHolder.applicationContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("com.flurry.sdk.".concat(key)).apply();
        }
        catch (Throwable ignored) {
        }
    }
}
