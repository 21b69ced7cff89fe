/*
 * Creates InitializeStateConfigWithLoader from four scope lookups: the dispatchers, the
 * network-error state, token storage and the metrics sender.
 */
package ads.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import iq.ParametersHolder
import lq.Scope2

/**
 * None of the lookups uses a qualifier, so each resolves the unnamed binding of its type;
 * InitializeStateConfigDefinition requests the result.
 */
val InitializeStateConfigWithLoaderDefinition: Scope2.(ParametersHolder) -> Any = {
    InitializeStateConfigWithLoader(
        get(null, ISDKDispatchers::class, null),
        get(null, InitializeStateNetworkError::class, null),
        get(null, TokenStorage::class, null),
        get(null, SDKMetricsSender::class, null)
    )
}
