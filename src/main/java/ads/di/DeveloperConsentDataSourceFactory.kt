/*
 * Creates an AndroidDeveloperConsentDataSource from two qualified scope lookups, so definitions
 * named dev_consent_privacy_rules and PUBLIC must both be registered, each matching its
 * constructor parameter's type.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DeveloperConsentDataSourceFactory : Function2<Scope, ParametersHolder, AndroidDeveloperConsentDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidDeveloperConsentDataSource {
        return AndroidDeveloperConsentDataSource(
            scope.get(named("dev_consent_privacy_rules")),
            scope.get(named("PUBLIC")),
        )
    }
}
