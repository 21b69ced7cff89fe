/*
 * Koin factory that wraps the DeveloperConsentDataSource resolved from the scope in an
 * AndroidDeveloperConsentRepository.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeveloperConsentRepositoryDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // A failure to resolve the data source propagates out of this call.
        return AndroidDeveloperConsentRepository(
            p1.get<DeveloperConsentDataSource>()
        )
    }
}
