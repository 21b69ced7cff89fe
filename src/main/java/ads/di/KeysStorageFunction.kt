/*
 * Koin definition lambda that ignores its arguments and returns the result of getKeysStorage() as
 * Any.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.getKeysStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val KeysStorageFunction: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    getKeysStorage()
}
