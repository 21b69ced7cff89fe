/*
 * Constructs GetAndroidTransactionData from whatever GetByteStringId the given scope resolves. The
 * parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import parameter.ParametersHolder
import scope.Scope

class TransactionDataDefinition : (Scope, ParametersHolder) -> GetAndroidTransactionData {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidTransactionData = definition(p1, p2)

    /**
     * The lookup is by the GetByteStringId type, so the scope's binding for that type decides what
     * is passed in.
     */
    private val definition: (Scope, ParametersHolder) -> GetAndroidTransactionData = { s, _ ->
        GetAndroidTransactionData(s.get<GetByteStringId>())
    }

    companion object {
        val instance = TransactionDataDefinition()
    }
}
