package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import parameter.ParametersHolder
import scope.Scope

/**
 * [GetAndroidInitializationCompletedRequest] is provided as a singleton instance
 * of the specified type [GetAndroidInitializationCompletedRequest]. Two arguments are required to
 * construct an instance of the type:
 * 1. [GetUniversalRequestForPayLoad]
 * 2. [DeviceInfoRepository]
 */
internal val InitializationCompletedRequestFactory: (Scope, ParametersHolder) -> GetAndroidInitializationCompletedRequest =
    { it, _ ->
        GetAndroidInitializationCompletedRequest(
            it.get(),
            it.get(),
        )
    }
