/*
 * Wraps construction of a StoreEventListenerFactory, passing it one dependency resolved from the
 * Koin scope by its constructor parameter type.
 */
package ads.di

import com.unity3d.services.store.core.StoreEventListenerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreEventListenerFactory2 : Function2<Scope, ParametersHolder, StoreEventListenerFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreEventListenerFactory {
        return StoreEventListenerFactory(scope.get())
    }
}
