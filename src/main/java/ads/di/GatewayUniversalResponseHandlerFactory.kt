/*
 * Creates a HandleAndroidGatewayUniversalResponse from two dependencies pulled from the Koin
 * scope, each matched to its constructor parameter by type, with no qualifiers.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GatewayUniversalResponseHandlerFactory : Function2<Scope, ParametersHolder, HandleAndroidGatewayUniversalResponse> {
    override fun invoke(scope: Scope, params: ParametersHolder): HandleAndroidGatewayUniversalResponse {
        return HandleAndroidGatewayUniversalResponse(scope.get(), scope.get())
    }
}
