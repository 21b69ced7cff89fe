/*
 * Creates a GetAndroidAdPlayerContext from two scope lookups, and each get() is resolved by the
 * type of the matching constructor parameter.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdPlayerContextFactory : Function2<Scope, ParametersHolder, GetAndroidAdPlayerContext> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdPlayerContext {
        return GetAndroidAdPlayerContext(scope.get(), scope.get())
    }
}
