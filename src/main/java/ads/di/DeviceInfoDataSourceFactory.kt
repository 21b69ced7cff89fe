package ads.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import parameter.ParametersHolder
import scope.Scope

/**
 * [AndroidDynamicDeviceInfoDataSource] is provided as a singleton instance of the specified
 * type [AndroidDynamicDeviceInfoDataSource]. Two arguments are required to construct an instance of the type:
 * 1. [Context]
 * 2. [LifecycleDataSource]
 */
internal val DeviceInfoDataSourceFactory: (Scope, ParametersHolder) -> AndroidDynamicDeviceInfoDataSource = { it, _ ->
    AndroidDynamicDeviceInfoDataSource(
        it.get(),
        it.get())
}
