/*
 * Builds a GetAndroidUniversalRequestForPayLoad from the GetUniversalRequestSharedData resolved in
 * the given scope. A new instance is created on each invocation.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import parameter.ParametersHolder
import scope.Scope

class UniversalRequestPayloadDefinition : (Scope, ParametersHolder) -> GetAndroidUniversalRequestForPayLoad {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidUniversalRequestForPayLoad = definition(p1, p2)

    /**
     * The lookup carries no qualifier, and the parameters holder is never read.
     */
    private val definition: (Scope, ParametersHolder) -> GetAndroidUniversalRequestForPayLoad = { s, _ ->
        GetAndroidUniversalRequestForPayLoad(s.get<GetUniversalRequestSharedData>())
    }

    companion object {
        val instance = UniversalRequestPayloadDefinition()
    }
}
