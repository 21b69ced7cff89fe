/*
 * Assembles InitializeSDK from the SDK dispatchers, the local config loader and one object per
 * InitializeState step. Each one is resolved by class alone, with no qualifier. The
 * ParametersHolder is not consulted, so every input has to be available from the scope.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset
import iq.ParametersHolder
import lq.Scope2

/**
 * Arguments are passed by position, so their order must match InitializeSDK's constructor;
 * InitializeStateComplete and InitializeStateConfig are the types that sibling definitions in this
 * package construct.
 */
val InitializeSdkDefinition: Scope2.(ParametersHolder) -> Any = {
    InitializeSDK(
        get(null, ISDKDispatchers::class, null),
        get(null, ConfigFileFromLocalStorage::class, null),
        get(null, InitializeStateReset::class, null),
        get(null, InitializeStateError::class, null),
        get(null, InitializeStateConfig::class, null),
        get(null, InitializeStateCreate::class, null),
        get(null, InitializeStateLoadCache::class, null),
        get(null, InitializeStateLoadWeb::class, null),
        get(null, InitializeStateComplete::class, null),
    )
}
