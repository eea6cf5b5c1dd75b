/*
 * A Koin definition that creates a new RemoteConfigManager, which the module registers as a
 * ConfigSource factory.
 */
package recommendation

import app.config.RemoteConfigManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ConfigManagerDefinition: Function2<Scope, ParametersHolder, RemoteConfigManager> =
        { _, _ ->

            RemoteConfigManager()

        }
