package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The offered languages and the locale-wrapped contexts. */
object LanguageRepository {
    val languages = arrayOf("en", "pt", "es")

    /** A context whose resources use [code]; an empty code means "en". */
    fun localizedContext(context: Context, code: String): Context {
        val config = Configuration(context.resources.configuration)
        // Locale("") would be the root locale, hence the "en" fallback.
        config.setLocale(Locale(code.ifEmpty { "en" }))
        return context.createConfigurationContext(config)
    }

    /**
     * Same context as localizedContext.
     */
    fun wrap(context: Context, code: String): Context = localizedContext(context, code)

    /** The language's own name for itself, e.g. "Español". */
    fun displayName(code: String): String =
        Locale(code).let { it.getDisplayLanguage(it) }.replaceFirstChar { it.uppercase() }
}
