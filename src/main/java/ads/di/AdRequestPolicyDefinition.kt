/*
 * Koin factory that creates a GetAdRequestPolicy from the SessionRepository resolved in the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdRequestPolicyDefinition : (Scope, ParametersHolder) -> Any? {
    /**
     * The override narrows the return type to non-null Any, so this factory never yields null.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return GetAdRequestPolicy(
            p1.get<SessionRepository>()
        )
    }
}
