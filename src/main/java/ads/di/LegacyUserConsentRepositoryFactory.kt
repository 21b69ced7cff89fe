/*
 * Creates an AndroidLegacyUserConsentRepository with one unqualified dependency from the scope,
 * and Koin fails the lookup if no definition of that type is registered.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LegacyUserConsentRepositoryFactory : Function2<Scope, ParametersHolder, AndroidLegacyUserConsentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidLegacyUserConsentRepository {
        return AndroidLegacyUserConsentRepository(scope.get())
    }
}
