/*
 * Creates a LegacyLoadUseCase from seven values taken from the given scope. These are a
 * dispatcher, the Load use case, the diagnostic event sender, the initialization state reader and
 * awaiter, and the session and ad repositories.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import coroutines.CoroutineDispatcher
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

class LegacyLoadDefinition : (Scope, ParametersHolder) -> LegacyLoadUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): LegacyLoadUseCase = definition(p1, p2)

    /**
     * The dispatcher comes from the binding qualified as main_dispatcher, while the other six
     * lookups are unqualified. Every lookup repeats on each call, and the parameters holder goes
     * unused.
     */
    private val definition: (Scope, ParametersHolder) -> LegacyLoadUseCase = { s, _ ->
        LegacyLoadUseCase(s.get<CoroutineDispatcher>(StringQualifier("main_dispatcher")), s.get<Load>(), s.get<SendDiagnosticEvent>(), s.get<GetInitializationState>(), s.get<AwaitInitialization>(), s.get<SessionRepository>(), s.get<AdRepository>())
    }

    companion object {
        val instance = LegacyLoadDefinition()
    }
}
