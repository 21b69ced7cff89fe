/*
 * Builds a GetAndroidAdPlayerConfigRequest whenever Koin invokes it, resolving its single
 * constructor argument from the scope by that parameter's type.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdPlayerConfigRequestFactory : Function2<Scope, ParametersHolder, GetAndroidAdPlayerConfigRequest> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdPlayerConfigRequest {
        return GetAndroidAdPlayerConfigRequest(scope.get())
    }
}
