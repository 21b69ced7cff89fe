/*
 * Builds AndroidSendWebViewClientErrorDiagnostics on top of whatever SendDiagnosticEvent the scope
 * resolves, using no qualifier and no parameters.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import iq.ParametersHolder
import lq.Scope2

val WebViewErrorDiagnosticsDefinition: Scope2.(ParametersHolder) -> Any = {
    AndroidSendWebViewClientErrorDiagnostics(get(null, SendDiagnosticEvent::class, null))
}
