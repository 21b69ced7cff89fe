/*
 * Calls setAllowedPii with one value resolved from the scope, where with(scope) makes the bare
 * get() a scope lookup.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.setAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AllowedPiiSetter : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        setAllowedPii(get())
    }
}
