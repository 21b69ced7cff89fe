package ads.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import parameter.ParametersHolder
import scope.Scope

/**
 * [GetAndroidClientInfo] is provided as a singleton instance of the specified
 * type [GetAndroidClientInfo]. Two arguments are required to construct an instance of the type:
 * 1. [SessionRepository]
 * 2. [MediationRepository]
 */
internal val ClientInfoFactory: (Scope, ParametersHolder) -> GetAndroidClientInfo = { it, _ ->
    GetAndroidClientInfo(it.get(), it.get())
}
