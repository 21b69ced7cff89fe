/*
 * Builds a CommonGetHeaderBiddingToken from six dependencies resolved by class from the scope,
 * each with null in the first and third slots; the second invoke argument is unused.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import iq.a_2
import lq.c_2
import um.p_2

object CommonGetHeaderBiddingTokenFactory : p_2<c_2, a_2, Any> {
    /**
     * The lookups are evaluated top to bottom before the constructor runs, so if any lookup or
     * cast throws, no CommonGetHeaderBiddingToken is created and the exception leaves invoke.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = CommonGetHeaderBiddingToken(
        scope.a(null, GetByteStringId::class, null) as GetByteStringId,
        scope.a(null, GetClientInfo::class, null) as GetClientInfo,
        scope.a(null, GetSharedDataTimestamps::class, null) as GetSharedDataTimestamps,
        scope.a(null, DeviceInfoRepository::class, null) as DeviceInfoRepository,
        scope.a(null, SessionRepository::class, null) as SessionRepository,
        scope.a(null, CampaignRepository::class, null) as CampaignRepository
    )
}
