/*
 * Builds GetOperativeEventApi from the OperativeEventRepository and the GetOperativeEventRequest
 * found in the scope, both without qualifiers; the ParametersHolder plays no part.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import iq.ParametersHolder
import lq.Scope2

val OperativeEventApiDefinition: Scope2.(ParametersHolder) -> Any = {
    GetOperativeEventApi(
        get(null, OperativeEventRepository::class, null),
        get(null, GetOperativeEventRequest::class, null)
    )
}
