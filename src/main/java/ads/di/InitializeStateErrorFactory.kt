/*
 * Koin definition lambda that wraps the scope's ISDKDispatchers in an InitializeStateError. If no
 * ISDKDispatchers is registered, scope.get throws when this runs.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val InitializeStateErrorFactory: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    InitializeStateError(
        scope.get<ISDKDispatchers>()
    )
}
