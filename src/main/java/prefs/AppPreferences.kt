/*
 * Wraps the private app_preferences SharedPreferences; prefs, preferences and sharedPreferences()
 * return the same instance, and the chosen language lives under KEY_LANGUAGE.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's one preference store. */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs

    fun sharedPreferences(): SharedPreferences = prefs

    /**
     * The elvis keeps the result non-null even though getString is declared nullable.
     */
    fun getSelectedLanguage(): String = prefs.getString(KEY_LANGUAGE, "") ?: ""

    /**
     * apply saves in the background; prefs returns the new value at once.
     */
    fun setSelectedLanguage(code: String) = prefs.edit().putString(KEY_LANGUAGE, code).apply()

    /** The saved language code, "" when none is saved. */
    fun load(): String = getSelectedLanguage()

    companion object {
        const val PREFS_NAME = "app_preferences"
        const val KEY_LANGUAGE = "KEY_LANGUAGE"
        const val KEY_NOTIFICATION_CONFIG = "KEY_NOTIFICATION_CONFIG"
    }
}
