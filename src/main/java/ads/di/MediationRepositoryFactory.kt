/*
 * Creates an AndroidMediationRepository whose single constructor argument is resolved from the
 * Koin scope by its parameter type.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediationRepositoryFactory : Function2<Scope, ParametersHolder, AndroidMediationRepository>{
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidMediationRepository {
        return AndroidMediationRepository(scope.get())
    }
}
