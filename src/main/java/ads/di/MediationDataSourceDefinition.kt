/*
 * Builds an AndroidMediationDataSource backed by a JsonStorage obtained from the scope passed to
 * invoke.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

class MediationDataSourceDefinition : (Scope, ParametersHolder) -> AndroidMediationDataSource {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidMediationDataSource = definition(p1, p2)

    /**
     * The storage is requested under the qualifier PUBLIC, which selects that named JsonStorage
     * binding. The parameters holder is not used.
     */
    private val definition: (Scope, ParametersHolder) -> AndroidMediationDataSource = { s, _ ->
        AndroidMediationDataSource(s.get<JsonStorage>(StringQualifier("PUBLIC")))
    }

    companion object {
        val instance = MediationDataSourceDefinition()
    }
}
