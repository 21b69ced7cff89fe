/*
 * Koin definition lambda that resolves a DeviceInfoRepository from the scope and returns
 * getDeviceMaxVolume's result for it, typed as Any.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DeviceMaxVolumeFunction: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    getDeviceMaxVolume(scope.get<DeviceInfoRepository>())
}
