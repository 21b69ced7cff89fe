/*
 * Koin definition lambda that resolves a DeviceInfoRepository from the scope and returns
 * getScreenHeight's result for it, typed as Any.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ScreenHeightFunction: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    getScreenHeight(scope.get<DeviceInfoRepository>())
}
