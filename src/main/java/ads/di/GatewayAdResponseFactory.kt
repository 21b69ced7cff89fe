/*
 * Assembles a HandleGatewayAndroidAdResponse from fourteen collaborators resolved in the scope
 * passed to invoke. These are: the ad, campaign, session, device info and open measurement
 * repositories; the web view container, bridge and latest configuration use cases; the invocation
 * handler and the ad viewer request executor; the diagnostic and operative event senders; the ad
 * player scope; and a dispatcher. Each invocation constructs a new handler and repeats every
 * lookup. The parameters holder is never read.
 */
package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import coroutines.CoroutineDispatcher
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

class GatewayAdResponseFactory : (Scope, ParametersHolder) -> HandleGatewayAndroidAdResponse {
    override fun invoke(p1: Scope, p2: ParametersHolder): HandleGatewayAndroidAdResponse = factory(p1, p2)

    /**
     * Only the fourth argument, the dispatcher, is qualified, as default_dispatcher. The other
     * definitions here use io_dispatcher and main_dispatcher instead, so the three qualifiers
     * select different dispatcher bindings.
     */
    private val factory: (Scope, ParametersHolder) -> HandleGatewayAndroidAdResponse = { s, _ ->
        HandleGatewayAndroidAdResponse(s.get<AdRepository>(), s.get<AndroidGetWebViewContainerUseCase>(), s.get<GetWebViewBridgeUseCase>(), s.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")), s.get<DeviceInfoRepository>(), s.get<HandleInvocationsFromAdViewer>(), s.get<SessionRepository>(), s.get<CampaignRepository>(), s.get<ExecuteAdViewerRequest>(), s.get<SendDiagnosticEvent>(), s.get<GetOperativeEventApi>(), s.get<GetLatestWebViewConfiguration>(), s.get<AdPlayerScope>(), s.get<OpenMeasurementRepository>())
    }

    companion object {
        val instance = GatewayAdResponseFactory()
    }
}
