/*
 * Builds a TriggerAndroidInitializationCompletedRequest from a GetInitializationCompletedRequest,
 * a GetRequestPolicy, a GatewayClient and a SendDiagnosticEvent, each looked up with scope.a and
 * cast to its class.
 */
package ads.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import iq.a_2
import jq.b_2
import lq.c_2

object TriggerAndroidInitializationCompletedRequestFactory :
    (c_2, a_2) -> TriggerAndroidInitializationCompletedRequest {
    override operator fun invoke(
        scope: c_2,
        parameters: a_2,
    ): TriggerAndroidInitializationCompletedRequest {
        // GetRequestPolicy is requested with a b_2 of "init_req" rather than null, so changing
        // that string changes what scope.a is asked for. The other three lookups pass null.
        return TriggerAndroidInitializationCompletedRequest(
            getInitializationCompletedRequest = scope.a(null, GetInitializationCompletedRequest::class, null) as GetInitializationCompletedRequest,
            getRequestPolicy = scope.a(null, GetRequestPolicy::class, b_2("init_req")) as GetRequestPolicy,
            gatewayClient = scope.a(null, GatewayClient::class, null) as GatewayClient,
            sendDiagnosticEvent = scope.a(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
        )
    }
}
