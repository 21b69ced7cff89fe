/*
 * Creates a new GetDiagnosticEventBatchRequest with no arguments, resolving nothing from the
 * scope.
 */
package ads.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import iq.ParametersHolder
import lq.Scope2

val DiagnosticEventBatchRequestDefinition: Scope2.(ParametersHolder) -> Any = {
    GetDiagnosticEventBatchRequest()
}
