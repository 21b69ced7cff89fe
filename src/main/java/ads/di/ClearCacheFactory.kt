/*
 * Koin definition lambda that builds a CommonClearCache from the scope's CacheRepository and
 * SendDiagnosticEvent, ignoring the ParametersHolder, and returns it typed as Any.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClearCacheFactory: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    CommonClearCache(
        scope.get<CacheRepository>(),
        scope.get<SendDiagnosticEvent>()
    )
}
