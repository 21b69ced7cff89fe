/*
 * Builds an SDKErrorHandler from a b0_2, an AlternativeFlowReader, a SendDiagnosticEvent and an
 * SDKMetricsSender, each fetched through scope.a and cast to its class.
 */
package ads.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2

object SDKErrorHandlerFactory : (c_2, a_2) -> SDKErrorHandler {
    override operator fun invoke(scope: c_2, parameters: a_2): SDKErrorHandler {
        // Only the b0_2 lookup passes a b_2, made from "io_dispatcher", the same string
        // AndroidBoldExperimentHandlerFactory uses; the other three lookups pass null.
        return SDKErrorHandler(
            dispatcher = scope.a(null, b0_2::class, b_2("io_dispatcher")) as b0_2,
            alternativeFlowReader = scope.a(null, AlternativeFlowReader::class, null) as AlternativeFlowReader,
            sendDiagnosticEvent = scope.a(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
            sdkMetricsSender = scope.a(null, SDKMetricsSender::class, null) as SDKMetricsSender,
        )
    }
}
