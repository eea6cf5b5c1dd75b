/*
 * Source of recommended apps: getAll parses the config JSON on every call, and getRecommendedApps
 * filters that list against this package and the package manager.
 */
package recommendation

import android.app.Application
import android.content.pm.PackageManager
import app.config.ConfigSource
import com.bg.recommendation.ItemRecommendedApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Recommended apps from the "recommendations" config entry (a JSON list). */
class RecommendationRepository(
    private val application: Application,
    private val configSource: ConfigSource,
) : RecommendationSource {

    /**
     * Any failure, such as malformed JSON or a config error, yields an empty list instead of
     * propagating.
     */
    override fun getAll(): List<ItemRecommendedApp> = try {
        val json = configSource.getString("recommendations")
        if (json.isNullOrEmpty()) emptyList()
        else Gson().fromJson<List<ItemRecommendedApp>>(json, object : TypeToken<List<ItemRecommendedApp>>() {}.type).orEmpty()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    /** All of them except this app and the apps already installed. */
    override fun getRecommendedApps(): List<ItemRecommendedApp> =
        getAll().filter { it.packageName != application.packageName && !isInstalled(it.packageName) }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager does not
     * report, which counts as not installed.
     */
    private fun isInstalled(packageName: String) = try {
        application.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
