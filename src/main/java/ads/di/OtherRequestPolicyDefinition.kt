/*
 * Koin factory creating GetOtherRequestPolicy from the scope's SessionRepository; it has the same
 * shape as the ad and operative-event policy definitions.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtherRequestPolicyDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return GetOtherRequestPolicy(
            p1.get<SessionRepository>()
        )
    }
}
