package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import parameter.ParametersHolder
import scope.Scope

/**
 * [GetAndroidAdRequest] is provided as a singleton instance of the specified
 * type [GetAndroidAdRequest]. Five arguments are required to construct an instance of the type:
 * 1. [GetUniversalRequestForPayLoad]
 * 2. [SessionRepository]
 * 3. [DeviceInfoRepository]
 * 4. [CampaignRepository]
 * 5. [WebviewConfigurationDataSource]
 */
internal val AndroidAdRequestFactory: (Scope, ParametersHolder) -> GetAndroidAdRequest = { it, _ ->
    GetAndroidAdRequest(
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
    )
}
