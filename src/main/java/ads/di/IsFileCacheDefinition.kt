/*
 * Builds CommonGetIsFileCache from the scope's CacheRepository and SendDiagnosticEvent; both are
 * requested by interface type, so whatever implementations Koin has registered are injected.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFileCacheDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return CommonGetIsFileCache(
            p1.get<CacheRepository>(),
            p1.get<SendDiagnosticEvent>()
        )
    }
}
