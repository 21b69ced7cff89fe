/*
 * Builds an AndroidExecuteAdViewerRequest from a CoroutineDispatcher and an HttpClient taken from
 * the scope passed to invoke.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import coroutines.CoroutineDispatcher
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

class ExecuteAdViewerRequestDefinition : (Scope, ParametersHolder) -> AndroidExecuteAdViewerRequest {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidExecuteAdViewerRequest = definition(p1, p2)

    /**
     * The dispatcher is requested under the string qualifier io_dispatcher, which selects that
     * named binding. The HttpClient lookup carries no qualifier, and the parameters holder is
     * unused.
     */
    private val definition: (Scope, ParametersHolder) -> AndroidExecuteAdViewerRequest = { s, _ ->
        AndroidExecuteAdViewerRequest(s.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")), s.get<HttpClient>())
    }

    companion object {
        val instance = ExecuteAdViewerRequestDefinition()
    }
}
