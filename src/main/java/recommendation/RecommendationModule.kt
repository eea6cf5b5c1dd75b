/*
 * A Koin module for recommendations. A new ConfigSource is made on each request, while one
 * RecommendationSource is shared. Both view models receive that shared source through their
 * definitions.
 */
package recommendation

import app.config.ConfigSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recommendationModule = module {
    factory<ConfigSource>(definition = ConfigManagerDefinition)

    single<RecommendationSource>(definition = RecommendationSourceDefinition)

    viewModel<RecommendedAppsViewModel>(definition = RecommendationViewModelDefinition)

    viewModel<AppListViewModel>(definition = AppListViewModelDefinition)

}
object RecommendationModule { val module = recommendationModule }
