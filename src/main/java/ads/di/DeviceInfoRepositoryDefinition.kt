/*
 * Assembles an AndroidDeviceInfoRepository from static, dynamic and privacy device-info data
 * sources, each resolved from the Koin scope by its explicit type argument.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoRepositoryDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The argument order has to match the constructor: static, then dynamic, then privacy.
        return AndroidDeviceInfoRepository(
            p1.get<StaticDeviceInfoDataSource>(),
            p1.get<DynamicDeviceInfoDataSource>(),
            p1.get<PrivacyDeviceInfoDataSource>()
        )
    }
}
