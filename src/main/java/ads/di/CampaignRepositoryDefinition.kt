/*
 * Koin factory building an AndroidCampaignRepository whose only dependency,
 * GetSharedDataTimestamps, is resolved from the scope whenever this definition is invoked.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CampaignRepositoryDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AndroidCampaignRepository(
            p1.get<GetSharedDataTimestamps>()
        )
    }

}
