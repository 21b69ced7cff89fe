package ads.di

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import parameter.ParametersHolder
import scope.Scope

/**
 * [LegacyUserConsentFlattenerRulesUseCase] is provided as a singleton
 * instance of the specified type [LegacyUserConsentFlattenerRulesUseCase]. No arguments are required to construct an instance of the type.
 */
val LegacyConsentRulesFactory: (Scope, ParametersHolder) -> LegacyUserConsentFlattenerRulesUseCase =
    { it, _ ->
        LegacyUserConsentFlattenerRulesUseCase()
    }
