/*
 * Calls sendOperativeEvent with a GetOperativeEventApi and an AdObject, both fetched by class from
 * the scope, so the AdObject comes from the scope, not from the second invoke parameter.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import iq.a_2
import lq.c_2
import um.p_2

object SendOperativeEventFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = sendOperativeEvent(
        scope.a(null, GetOperativeEventApi::class, null) as GetOperativeEventApi,
        scope.a(null, AdObject::class, null) as AdObject
    )
}
