package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [AndroidLegacyUserConsentDataSource] is provided as a singleton
 * instance of the specified type [AndroidLegacyUserConsentDataSource]. Two arguments are required
 * to construct an instance of the type:
 * 1. [FlattenerRulesUseCase] qualified as `legacy_privacy_rules`
 * 2. [JsonStorage] qualified as `PRIVATE`
 */
internal val LegacyConsentDataSourceFactory: (Scope, ParametersHolder) -> AndroidLegacyUserConsentDataSource =
    { it, _ ->
        AndroidLegacyUserConsentDataSource(
            it.get(qualifier = StringQualifier("legacy_privacy_rules")),
            it.get(qualifier = StringQualifier("PRIVATE"))
        )
    }
