package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.gatewayclient.GatewayClient
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [AndroidLoad] is provided as a factory (new instance per request) of the specified
 * type [AndroidLoad]. Eight arguments are required to construct an instance of the type:
 * 1. The dispatcher qualified as `default_dispatcher`
 * 2. [GetAdRequest]
 * 3. [GetAdPlayerConfigRequest]
 * 4. [GetRequestPolicy] qualified as `ad_req`
 * 5. [HandleGatewayAdResponse]
 * 6. [SessionRepository]
 * 7. [GatewayClient]
 * 8. [AdRepository]
 */
internal val LoadUseCaseFactory: (Scope, ParametersHolder) -> AndroidLoad = { it, _ ->
    AndroidLoad(
        it.get(StringQualifier("default_dispatcher")),
        it.get(),
        it.get(),
        it.get(qualifier = StringQualifier("ad_req")),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
    )
}
