/*
 * Koin definition lambda that wraps the scope's ISDKDispatchers in an InitializeStateCreate. If no
 * ISDKDispatchers is registered, scope.get throws when this runs.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val InitializeStateCreateFactory: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    InitializeStateCreate(
        scope.get<ISDKDispatchers>()
    )
}
