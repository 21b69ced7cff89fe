/*
 * Koin factory whose product is whatever setPrivacyFsm returns when given the scope's
 * SessionRepository.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyFsmDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return setPrivacyFsm(
            p1.get<SessionRepository>()
        )
    }
}
