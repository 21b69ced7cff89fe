/*
 * Koin definition lambda that assembles a GetOperativeEventRequest from four dependencies resolved
 * from the scope: GetByteStringId, DeviceInfoRepository, SessionRepository and CampaignRepository.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must match the GetOperativeEventRequest
 * constructor. The ParametersHolder is not used.
 */
val OperativeEventRequestFactory: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    GetOperativeEventRequest(
        scope.get<GetByteStringId>(),
        scope.get<DeviceInfoRepository>(),
        scope.get<SessionRepository>(),
        scope.get<CampaignRepository>()
    )
}
