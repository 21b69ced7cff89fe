/*
 * Creates AndroidSendDiagnosticEvent from the DiagnosticEventRepository and a
 * GetDiagnosticEventRequest, the type that DiagnosticEventRequestDefinition constructs; neither
 * lookup uses a qualifier.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import iq.ParametersHolder
import lq.Scope2

val SendDiagnosticEventDefinition2: Scope2.(ParametersHolder) -> Any = {
    AndroidSendDiagnosticEvent(
        get(null, DiagnosticEventRepository::class, null),
        get(null, GetDiagnosticEventRequest::class, null)
    )
}
