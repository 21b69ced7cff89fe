/*
 * Passes the scope's DeviceInfoRepository to getDeviceVolume and returns what it builds; the
 * parameters go unread.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import iq.ParametersHolder
import lq.Scope2

val DeviceVolumeDefinition: Scope2.(ParametersHolder) -> Any = {
    getDeviceVolume(get(null, DeviceInfoRepository::class, null))
}
