/*
 * Koin factory creating GetOperativeEventRequestPolicy from the SessionRepository resolved in the
 * scope, in the same way as the other request-policy definitions.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperativeEventRequestPolicyDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return GetOperativeEventRequestPolicy(
            p1.get<SessionRepository>()
        )
    }
}
