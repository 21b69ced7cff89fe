/*
 * Calls omFinishSession with the scope's OmFinishSession and an AdObject, so an AdObject must be
 * resolvable in whatever scope runs this definition.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession
import iq.ParametersHolder
import lq.Scope2

val OmFinishSessionDefinition2: Scope2.(ParametersHolder) -> Any = {
    omFinishSession(get(null, OmFinishSession::class, null), get(null, AdObject::class, null))
}
