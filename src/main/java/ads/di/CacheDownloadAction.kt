/*
 * Looks up a CacheFile and an AdObject in the given scope and runs the CacheFile's download
 * extension on that AdObject. It returns the result typed as Any and never reads the parameters
 * holder.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import parameter.ParametersHolder
import scope.Scope

class CacheDownloadAction : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = action(p1, p2)

    private val action: (Scope, ParametersHolder) -> Any = { s, _ ->
        s.run {
            get<CacheFile>().download(get<AdObject>())
        }
    }

    companion object {
        val instance = CacheDownloadAction()
    }
}
