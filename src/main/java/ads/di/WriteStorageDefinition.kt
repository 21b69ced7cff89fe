/*
 * Koin factory returning whatever writeStorage produces; it needs no dependencies from the scope.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.writeStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WriteStorageDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return writeStorage()
    }
}
