/*
 * Koin definition lambda that constructs a HandleGatewayAndroidEventResponse with no dependencies,
 * ignoring both the scope and the parameters.
 */
package ads.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GatewayEventResponseFactory: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    HandleGatewayAndroidEventResponse()
}
