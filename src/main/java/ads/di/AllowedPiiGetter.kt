/*
 * Calls getAllowedPii with one value looked up from the scope and returns its result typed as Any.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.getAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AllowedPiiGetter : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        getAllowedPii(get())
    }
}
