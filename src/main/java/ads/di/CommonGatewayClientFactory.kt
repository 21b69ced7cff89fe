/*
 * Assembles a CommonGatewayClient from four collaborators, each fetched through scope.a with a
 * null first argument, its class and a null third argument, then cast to that class.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import iq.a_2
import lq.c_2

object CommonGatewayClientFactory : (c_2, a_2) -> CommonGatewayClient {
    override operator fun invoke(scope: c_2, parameters: a_2): CommonGatewayClient {
        // Named arguments tie each lookup to its parameter, so their order does not matter; a
        // failed cast for any one of them throws ClassCastException and no client is returned.
        return CommonGatewayClient(
            httpClient = scope.a(null, HttpClient::class, null) as HttpClient,
            handleGatewayUniversalResponse = scope.a(null, HandleGatewayUniversalResponse::class, null) as HandleGatewayUniversalResponse,
            sendDiagnosticEvent = scope.a(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
        )
    }
}
