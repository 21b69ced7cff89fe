/*
 * Pairs the scope's OmImpressionOccurred with an AdObject for omImpression; like the
 * finish-session definition, it needs an AdObject to be resolvable in that scope.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import iq.ParametersHolder
import lq.Scope2

val OmImpressionDefinition: Scope2.(ParametersHolder) -> Any = {
    omImpression(get(null, OmImpressionOccurred::class, null), get(null, AdObject::class, null))
}
