/*
 * Creates a HandleAndroidGatewayInitializationResponse from four scope lookups, three resolved by
 * constructor parameter type alone and the last by the init_scope qualifier, so that named
 * definition must be registered.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object GatewayInitializationHandlerFactory : Function2<Scope, ParametersHolder, HandleAndroidGatewayInitializationResponse> {
    override fun invoke(scope: Scope, params: ParametersHolder): HandleAndroidGatewayInitializationResponse {
        return HandleAndroidGatewayInitializationResponse(scope.get(), scope.get(), scope.get(), scope.get(named("init_scope")))
    }
}
