/*
 * Constructs a new AndroidAnalyticsDataSource through its no-argument constructor on every invoke,
 * without reading anything from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsDataSourceFactory : Function2<Scope, ParametersHolder, AndroidAnalyticsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidAnalyticsDataSource {
        return AndroidAnalyticsDataSource()
    }
}
