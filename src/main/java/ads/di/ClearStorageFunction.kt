/*
 * Koin definition lambda that ignores both its arguments and returns whatever clearStorage()
 * yields.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.clearStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClearStorageFunction: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    clearStorage()
}
