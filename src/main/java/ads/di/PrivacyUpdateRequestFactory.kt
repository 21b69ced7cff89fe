/*
 * Creates a GetPrivacyUpdateRequest with one constructor argument, resolved from the Koin scope by
 * the parameter's type.
 */
package ads.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrivacyUpdateRequestFactory : Function2<Scope, ParametersHolder, GetPrivacyUpdateRequest> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(scope.get())
    }
}
