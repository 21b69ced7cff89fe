/*
 * Hands the scope's GetOmData to omGetData and returns the result unchanged.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData
import iq.ParametersHolder
import lq.Scope2

val OmGetDataDefinition: Scope2.(ParametersHolder) -> Any = {
    omGetData(get(null, GetOmData::class, null))
}
