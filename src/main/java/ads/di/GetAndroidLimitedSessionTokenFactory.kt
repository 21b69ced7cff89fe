/*
 * Builds a GetAndroidLimitedSessionToken from the DeviceInfoRepository, SessionRepository and
 * MediationRepository returned by scope.a, each cast to its class.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import iq.a_2
import lq.c_2

object GetAndroidLimitedSessionTokenFactory : (c_2, a_2) -> GetAndroidLimitedSessionToken {
    override operator fun invoke(scope: c_2, parameters: a_2): GetAndroidLimitedSessionToken {
        // All three lookups pass null as both the first and third arguments, and nothing from
        // parameters feeds into them.
        return GetAndroidLimitedSessionToken(
            deviceInfoRepository = scope.a(null, DeviceInfoRepository::class, null) as DeviceInfoRepository,
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
            mediationRepository = scope.a(null, MediationRepository::class, null) as MediationRepository,
        )
    }
}
