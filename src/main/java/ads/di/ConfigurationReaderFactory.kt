/*
 * Constructs a new ConfigurationReader on every invoke, using its no-argument constructor and no
 * scope lookups.
 */
package ads.di

import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigurationReaderFactory : Function2<Scope, ParametersHolder, ConfigurationReader> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationReader {
        return ConfigurationReader()
    }
}
