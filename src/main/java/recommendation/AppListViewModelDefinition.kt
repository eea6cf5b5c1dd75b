/*
 * A Koin definition that builds an AppListViewModel from the RecommendationSource resolved in the
 * calling scope. It ignores any parameters.
 */
package recommendation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppListViewModelDefinition: Function2<Scope, ParametersHolder, AppListViewModel>
    get() = { scope: Scope, _: ParametersHolder ->
        AppListViewModel(scope.get<RecommendationSource>())
    } // AppListViewModelDefinition
