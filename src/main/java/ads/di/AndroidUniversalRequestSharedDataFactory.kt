/*
 * Builds a GetAndroidUniversalRequestSharedData from five dependencies, each fetched from the
 * scope by class with null in the first and third slots; the second invoke argument is never read.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import iq.a_2
import lq.c_2
import um.p_2

object AndroidUniversalRequestSharedDataFactory : p_2<c_2, a_2, Any> {
    /**
     * The casts give each lookup the constructor's parameter type, and a ClassCastException is
     * thrown at invoke time if the scope hands back an object of another type.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = GetAndroidUniversalRequestSharedData(
        scope.a(null, GetSharedDataTimestamps::class, null) as GetSharedDataTimestamps,
        scope.a(null, SessionRepository::class, null) as SessionRepository,
        scope.a(null, DeviceInfoRepository::class, null) as DeviceInfoRepository,
        scope.a(null, GetLimitedSessionToken::class, null) as GetLimitedSessionToken,
        scope.a(null, DeveloperConsentRepository::class, null) as DeveloperConsentRepository
    )
}
