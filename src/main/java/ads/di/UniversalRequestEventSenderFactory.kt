/*
 * Creates a UniversalRequestEventSender from the GatewayClient and HandleGatewayEventResponse
 * resolved by class from the scope. TransactionEventObserverFactory also asks the scope for a
 * GatewayClient by class, and ModuleDeclarations registers both factories.
 */
package ads.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient
import iq.a_2
import lq.c_2
import um.p_2

object UniversalRequestEventSenderFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = UniversalRequestEventSender(
        scope.a(null, GatewayClient::class, null) as GatewayClient,
        scope.a(null, HandleGatewayEventResponse::class, null) as HandleGatewayEventResponse
    )
}
