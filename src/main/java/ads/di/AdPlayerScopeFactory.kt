/*
 * Creates an AdPlayerScope around the dependency registered under the default_dispatcher
 * qualifier, so a definition with that name and type must exist.
 */
package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AdPlayerScopeFactory : Function2<Scope, ParametersHolder, AdPlayerScope> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdPlayerScope {
        return AdPlayerScope(scope.get(named("default_dispatcher")))
    }
}
