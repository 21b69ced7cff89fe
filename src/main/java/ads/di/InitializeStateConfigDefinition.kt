/*
 * Builds InitializeStateConfig from the SDK dispatchers and an InitializeStateConfigWithLoader,
 * the type that InitializeStateConfigWithLoaderDefinition constructs, so that binding must be
 * resolvable whenever this one is.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import iq.ParametersHolder
import lq.Scope2

val InitializeStateConfigDefinition: Scope2.(ParametersHolder) -> Any = {
    InitializeStateConfig(
        get(null, ISDKDispatchers::class, null),
        get(null, InitializeStateConfigWithLoader::class, null),
    )
}
