/*
 * Creates a SendPrivacyUpdateRequest from a GetPrivacyUpdateRequest, a GetRequestPolicy and a
 * GatewayClient, each obtained from scope.a and cast to its class.
 */
package ads.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import iq.a_2
import jq.b_2
import lq.c_2

object SendPrivacyUpdateRequestFactory : (c_2, a_2) -> SendPrivacyUpdateRequest {
    override operator fun invoke(scope: c_2, parameters: a_2): SendPrivacyUpdateRequest {
        // The GetRequestPolicy lookup alone passes a b_2, made from "other_req".
        // TriggerAndroidInitializationCompletedRequestFactory passes "init_req" for the same
        // class.
        return SendPrivacyUpdateRequest(
            getPrivacyUpdateRequest = scope.a(null, GetPrivacyUpdateRequest::class, null) as GetPrivacyUpdateRequest,
            getRequestPolicy = scope.a(null, GetRequestPolicy::class, b_2("other_req")) as GetRequestPolicy,
            gatewayClient = scope.a(null, GatewayClient::class, null) as GatewayClient,
        )
    }
}
