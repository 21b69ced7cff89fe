/*
 * Creates an AndroidCacheRepository from an IO dispatcher, two cache data sources and the Android
 * Context, all resolved from the Koin scope.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CacheRepositoryDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AndroidCacheRepository(
            p1.get(named("io_dispatcher")),
            p1.get<CacheDataSource>(named("local")),
            p1.get<CacheDataSource>(named("remote")),
            p1.get<Context>()
        )
    }
}
