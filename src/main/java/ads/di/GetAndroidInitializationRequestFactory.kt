/*
 * Assembles a GetAndroidInitializationRequest from five dependencies, each fetched via scope.a
 * with null first and third arguments and cast to its class. Two are use cases,
 * GetUniversalRequestForPayLoad and GetClientInfo, and three are repositories.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import iq.a_2
import lq.c_2

object GetAndroidInitializationRequestFactory : (c_2, a_2) -> GetAndroidInitializationRequest {
    override operator fun invoke(scope: c_2, parameters: a_2): GetAndroidInitializationRequest {
        // DiagnosticEventObserverFactory also requests GetUniversalRequestForPayLoad. Whether both
        // receive the same instance is decided by scope.a, not by this code.
        return GetAndroidInitializationRequest(
            getUniversalRequestForPayLoad = scope.a(null, GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
            getClientInfo = scope.a(null, GetClientInfo::class, null) as GetClientInfo,
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
            deviceInfoRepository = scope.a(null, DeviceInfoRepository::class, null) as DeviceInfoRepository,
            legacyUserConsentRepository = scope.a(null, LegacyUserConsentRepository::class, null) as LegacyUserConsentRepository,
        )
    }
}
