/*
 * Koin factory producing GetLatestWebViewConfiguration, backed by the
 * WebviewConfigurationDataSource resolved from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LatestWebViewConfigDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The data source is looked up on every invocation, so what it yields depends on how Koin
        // registered it.
        return GetLatestWebViewConfiguration(
            p1.get<WebviewConfigurationDataSource>()
        )
    }
}
