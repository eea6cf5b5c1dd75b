package recommendation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RecommendedAppsViewModel is registered as a view model and gets the shared RecommendationSource.
 */
val RecommendationViewModelDefinition: Function2<Scope, ParametersHolder, RecommendedAppsViewModel> =
        { scope: Scope, _: ParametersHolder ->
            RecommendedAppsViewModel(scope.get<RecommendationSource>())
        } // RecommendationViewModelDefinition
