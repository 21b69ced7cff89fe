/*
 * Gets a SendPrivacyUpdateRequest from scope.a and returns, typed as Any, whatever its
 * sendPrivacyUpdateRequest extension returns; a wrong type throws ClassCastException.
 */
package ads.di

import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import iq.a_2
import lq.c_2

object SendPrivacyUpdateRequestDefinition : (c_2, a_2) -> Any {
    override operator fun invoke(scope: c_2, parameters: a_2): Any {
        val it = scope.a(null, SendPrivacyUpdateRequest::class, null) as SendPrivacyUpdateRequest
        return it.sendPrivacyUpdateRequest()
    }
}
