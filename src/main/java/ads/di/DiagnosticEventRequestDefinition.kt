/*
 * Constructs a GetDiagnosticEventRequest around the GetSharedDataTimestamps that the scope
 * resolves without a qualifier; the parameters are ignored.
 */
package ads.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import iq.ParametersHolder
import lq.Scope2

val DiagnosticEventRequestDefinition: Scope2.(ParametersHolder) -> Any = {
    GetDiagnosticEventRequest(get(null, GetSharedDataTimestamps::class, null))
}
