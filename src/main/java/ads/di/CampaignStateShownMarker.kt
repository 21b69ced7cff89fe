/*
 * Calls markCampaignStateShown with two values fetched from the scope by inferred type and returns
 * its result as Any.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CampaignStateShownMarker : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        markCampaignStateShown(get(), get())
    }
}
