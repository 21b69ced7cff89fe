/*
 * Koin factory that returns a new StoreWebViewEventSender and resolves nothing from the scope.
 */
package ads.di

import com.unity3d.services.store.StoreWebViewEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreWebViewEventSenderDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return StoreWebViewEventSender()
    }
}
