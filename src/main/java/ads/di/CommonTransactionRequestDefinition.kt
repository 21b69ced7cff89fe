/*
 * Builds a GetCommonTransactionRequest on each call from the DeviceInfoRepository resolved in the
 * given scope. The parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import parameter.ParametersHolder
import scope.Scope

class CommonTransactionRequestDefinition : (Scope, ParametersHolder) -> GetCommonTransactionRequest {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetCommonTransactionRequest = definition(p1, p2)

    /**
     * The repository is looked up inside the lambda, so the lookup happens on every invocation
     * rather than once when this class is created.
     */
    private val definition: (Scope, ParametersHolder) -> GetCommonTransactionRequest = { s, _ ->
        GetCommonTransactionRequest(s.get<DeviceInfoRepository>())
    }

    companion object {
        val instance = CommonTransactionRequestDefinition()
    }
}
