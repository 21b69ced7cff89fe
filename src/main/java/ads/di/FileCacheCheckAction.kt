/*
 * Resolves GetIsFileCache from the given scope and returns the value of its isFileCached extension
 * as Any. The parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import parameter.ParametersHolder
import scope.Scope

class FileCacheCheckAction : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = action(p1, p2)

    private val action: (Scope, ParametersHolder) -> Any = { s, _ ->
        s.run {
            get<GetIsFileCache>().isFileCached()
        }
    }

    companion object {
        val instance = FileCacheCheckAction()
    }
}
