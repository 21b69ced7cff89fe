/*
 * Builds a DiagnosticEventRequestWorkModifier from the SessionRepository and LifecycleDataSource
 * returned by scope.a.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import iq.a_2
import lq.c_2

object DiagnosticEventRequestWorkModifierFactory : (c_2, a_2) -> DiagnosticEventRequestWorkModifier {
    override operator fun invoke(scope: c_2, parameters: a_2): DiagnosticEventRequestWorkModifier {
        // Both lookups pass null as the first and third arguments, and each result is cast, so a
        // wrong type throws ClassCastException.
        return DiagnosticEventRequestWorkModifier(
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
            lifecycleDataSource = scope.a(null, LifecycleDataSource::class, null) as LifecycleDataSource,
        )
    }
}
