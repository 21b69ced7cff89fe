/*
 * Calls getSessionToken with one value resolved from the scope and returns its result, typed as
 * Any.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.getSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionTokenGetter : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        getSessionToken(get())
    }
}
