/*
 * Koin factory whose product is whatever setPrivacy returns for the SessionRepository resolved
 * from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPrivacyDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return setPrivacy(
            p1.get<SessionRepository>()
        )
    }
}
