/*
 * Builds the ad player context by resolving six dependencies from the calling Koin scope and
 * passing them, in a fixed order, to getAdContext.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdPlayerContextDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Each get resolves its type when this runs; if one has no definition, Koin throws and the
        // factory fails.
        return getAdContext(
            p1.get<GetAndroidAdPlayerContext>(),
            p1.get<AdData>(),
            p1.get<ImpressionConfig>(),
            p1.get<AdDataRefreshToken>(),
            p1.get<IsOMActivated>(),
            p1.get<AdObject>()
        )
    }
}
