/*
 * A contract that supplies two lists of recommended apps.
 */
package recommendation

import com.bg.recommendation.ItemRecommendedApp

interface RecommendationSource {
    fun getRecommendedApps(): List<ItemRecommendedApp>
    fun getAll(): List<ItemRecommendedApp>
}
