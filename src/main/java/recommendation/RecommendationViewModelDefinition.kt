package recommendation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EventLogger is registered as a view model and gets the shared RecommendationSource.
 */
val RecommendationViewModelDefinition: Function2<Scope, ParametersHolder, EventLogger> =
        { scope: Scope, _: ParametersHolder ->
            EventLogger(scope.get<RecommendationSource>())
        } // RecommendationViewModelDefinition
