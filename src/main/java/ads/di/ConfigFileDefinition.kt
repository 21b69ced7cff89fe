/*
 * Constructs a ConfigFileFromLocalStorage on each invocation from the ISDKDispatchers resolved in
 * the scope passed in. The ParametersHolder argument plays no part.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import parameter.ParametersHolder
import scope.Scope

class ConfigFileDefinition : (Scope, ParametersHolder) -> ConfigFileFromLocalStorage {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigFileFromLocalStorage = definition(p1, p2)

    /**
     * The dispatcher lookup runs each time the lambda executes, not when the definition object is
     * created.
     */
    private val definition: (Scope, ParametersHolder) -> ConfigFileFromLocalStorage = { s, _ ->
        ConfigFileFromLocalStorage(s.get<ISDKDispatchers>())
    }

    companion object {
        val instance = ConfigFileDefinition()
    }
}
