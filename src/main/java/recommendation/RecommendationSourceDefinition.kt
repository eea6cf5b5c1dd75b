/*
 * A Koin definition that builds a RecommendationRepository from the Android application and a
 * ConfigSource. Because the module registers it as single, it is built once.
 * scope.androidApplication requires androidContext to be set when Koin starts.
 */
package recommendation

import app.config.ConfigSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RecommendationSourceDefinition: Function2<Scope, ParametersHolder, RecommendationRepository>
    get() = { scope: Scope, parameterHolder: ParametersHolder ->

        RecommendationRepository(
                application = scope.androidApplication(),
                configSource = scope.get<ConfigSource>(),
        )
    } //RecommendationSourceDefinition
