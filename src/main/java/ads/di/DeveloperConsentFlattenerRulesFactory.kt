/*
 * Constructs a DeveloperConsentFlattenerRulesUseCase with no arguments on each invoke, so it needs
 * nothing from the Koin scope.
 */
package ads.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeveloperConsentFlattenerRulesFactory : Function2<Scope, ParametersHolder, DeveloperConsentFlattenerRulesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeveloperConsentFlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
