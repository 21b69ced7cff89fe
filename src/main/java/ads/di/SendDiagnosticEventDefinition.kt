/*
 * Looks up a SendDiagnosticEvent and an AdObject through scope.a, then returns, typed as Any, what
 * the sendDiagnosticEvent extension yields when given that AdObject.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import iq.a_2
import lq.c_2

object SendDiagnosticEventDefinition : (c_2, a_2) -> Any {
    override operator fun invoke(scope: c_2, parameters: a_2): Any {
        val it = scope.a(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent
        return it.sendDiagnosticEvent(
            adObject = scope.a(null, AdObject::class, null) as AdObject,
        )
    }
}
