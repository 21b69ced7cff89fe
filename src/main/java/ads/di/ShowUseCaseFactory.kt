package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [LegacyShowUseCase] is provided as a singleton instance of the specified
 * type [LegacyShowUseCase]. Seven arguments are required to construct an instance of the type:
 * 1. The dispatcher qualified as `main_dispatcher`
 * 2. [Show]
 * 3. [AdRepository]
 * 4. [SendDiagnosticEvent]
 * 5. [GetOperativeEventApi]
 * 6. [GetInitializationState]
 * 7. [SessionRepository]
 */
internal val ShowUseCaseFactory: (Scope, ParametersHolder) -> LegacyShowUseCase = { it, _ ->
    LegacyShowUseCase(
        it.get(StringQualifier("main_dispatcher")),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
    )
}
