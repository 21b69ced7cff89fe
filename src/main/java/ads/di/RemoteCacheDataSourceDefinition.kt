/*
 * Creates an AndroidRemoteCacheDataSource from the HttpClient resolved in the given scope. The
 * parameters holder goes unused.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import parameter.ParametersHolder
import scope.Scope

class RemoteCacheDataSourceDefinition : (Scope, ParametersHolder) -> AndroidRemoteCacheDataSource {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidRemoteCacheDataSource = definition(p1, p2)

    /**
     * This is the same unqualified HttpClient lookup that ExecuteAdViewerRequestDefinition
     * performs.
     */
    private val definition: (Scope, ParametersHolder) -> AndroidRemoteCacheDataSource = { s, _ ->
        AndroidRemoteCacheDataSource(s.get<HttpClient>())
    }

    companion object {
        val instance = RemoteCacheDataSourceDefinition()
    }
}
