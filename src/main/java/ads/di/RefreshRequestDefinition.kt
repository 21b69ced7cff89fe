/*
 * Builds GetAndroidAdDataRefreshRequest from a universal-request builder plus the session,
 * device-info and campaign repositories, all resolved from the Koin scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshRequestDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The four arguments are passed positionally, so their order has to follow the
        // constructor; a missing definition for any of them makes Koin throw before construction.
        return GetAndroidAdDataRefreshRequest(
            p1.get<GetUniversalRequestForPayLoad>(),
            p1.get<SessionRepository>(),
            p1.get<DeviceInfoRepository>(),
            p1.get<CampaignRepository>()
        )
    }
}
