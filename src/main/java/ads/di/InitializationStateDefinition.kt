/*
 * Koin factory creating CommonSetInitializationState around the SessionRepository that is resolved
 * from the scope when this definition runs.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializationStateDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return CommonSetInitializationState(
            p1.get<SessionRepository>()
        )
    }
}
