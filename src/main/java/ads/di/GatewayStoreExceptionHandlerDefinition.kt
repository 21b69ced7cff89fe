/*
 * Koin factory that returns a new GatewayStoreExceptionHandler on every call; it resolves nothing
 * from the scope, so a missing definition cannot make it fail.
 */
package ads.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatewayStoreExceptionHandlerDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return GatewayStoreExceptionHandler()
    }
}
