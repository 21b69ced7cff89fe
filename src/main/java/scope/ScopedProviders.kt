package scope

import app.injection.AppComponent
import provider.InstanceProvider

/**
 * Wraps a provider so the instance is built once, on the first get (double-checked under a lock),
 * and then shared.
 */
class ScopedProviders<T> private constructor(provider: InstanceProvider<T>) : InstanceProvider<T> {

    private val instance by lazy { provider.get() }

    override fun get(): T = instance

    companion object {
        // The scoped provider of the AppComponent instance with the given id.
        fun <T> create(appComponent: AppComponent, id: Int): InstanceProvider<T> =
            ScopedProviders(AppComponent.SwitchingProvider(appComponent, id))
    }
}
