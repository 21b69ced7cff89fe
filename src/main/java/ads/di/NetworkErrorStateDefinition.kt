/*
 * Produces an InitializeStateNetworkError on every call, giving it the ISDKDispatchers found in
 * the scope. It takes the same single dependency as ConfigFileDefinition and ignores the
 * parameters holder.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import parameter.ParametersHolder
import scope.Scope

class NetworkErrorStateDefinition : (Scope, ParametersHolder) -> InitializeStateNetworkError {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateNetworkError = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> InitializeStateNetworkError = { s, _ ->
        InitializeStateNetworkError(s.get<ISDKDispatchers>())
    }

    companion object {
        val instance = NetworkErrorStateDefinition()
    }
}
