/*
 * Koin factory creating InitializeStateReset with the ISDKDispatchers instance that the scope
 * holds for that interface type.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeStateResetDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return InitializeStateReset(
            p1.get<ISDKDispatchers>()
        )
    }

}
