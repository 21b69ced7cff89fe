/*
 * Koin factory creating StoreMonitor with the StoreExceptionHandler registered in the scope, for
 * example the GatewayStoreExceptionHandler definition.
 */
package ads.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreMonitorDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return StoreMonitor(
            p1.get<StoreExceptionHandler>()
        )
    }

}
