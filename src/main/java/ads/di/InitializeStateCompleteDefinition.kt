/*
 * Wraps the scope's ISDKDispatchers in an InitializeStateComplete, the type that
 * InitializeSdkDefinition requests as its last state argument.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import iq.ParametersHolder
import lq.Scope2

val InitializeStateCompleteDefinition: Scope2.(ParametersHolder) -> Any = {
    InitializeStateComplete(get(null, ISDKDispatchers::class, null))
}
