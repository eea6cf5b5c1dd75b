package auth

import android.content.Context
import prefs.AppPreferences

/** Token for the content host's authorization header; "" until one is stored under KEY_AUTH_TOKEN. */
class TokenProvider(private val context: Context) {
    /**
     * The elvis keeps the result non-null although getString is declared nullable.
     */
    fun getToken(): String = AppPreferences(context).prefs.getString(KEY_AUTH_TOKEN, "") ?: ""

    companion object {
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
    }
}
