/*
 * Builds an AndroidRefresh from four dependencies, each looked up through the receiving Scope2's
 * get; the ParametersHolder argument is never read.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import fn.Dispatcher
import iq.ParametersHolder
import jq.NamedQualifier
import lq.Scope2

/**
 * The dispatcher and the request policy are fetched under named qualifiers, so these strings must
 * match the names those bindings were registered under.
 */
val AdDataRefreshDefinition: Scope2.(ParametersHolder) -> Any = {
    AndroidRefresh(
        get(null, Dispatcher::class, NamedQualifier("default_dispatcher")),
        get(null, GetAdDataRefreshRequest::class, null),
        get(null, GetRequestPolicy::class, NamedQualifier("ad_req")),
        get(null, GatewayClient::class, null),
    )
}
