/*
 * Creates a DiagnosticEventObserver from six collaborators looked up through scope.a. Five of the
 * lookups pass null as the third argument. The b0_2 lookup is the exception: it passes a b_2 built
 * from "default_dispatcher", where other factories here use "io_dispatcher" or "main_dispatcher".
 */
package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2

object DiagnosticEventObserverFactory : (c_2, a_2) -> DiagnosticEventObserver {
    override operator fun invoke(scope: c_2, parameters: a_2): DiagnosticEventObserver {
        // Each value is cast to its parameter's type. A mismatch throws ClassCastException before
        // the constructor is called, so no partly built observer is returned.
        return DiagnosticEventObserver(
            getUniversalRequestForPayLoad = scope.a(null, GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
            getDiagnosticEventBatchRequest = scope.a(null, GetDiagnosticEventBatchRequest::class, null) as GetDiagnosticEventBatchRequest,
            defaultDispatcher = scope.a(null, b0_2::class, b_2("default_dispatcher")) as b0_2,
            diagnosticEventRepository = scope.a(null, DiagnosticEventRepository::class, null) as DiagnosticEventRepository,
            universalRequestDataSource = scope.a(null, UniversalRequestDataSource::class, null) as UniversalRequestDataSource,
            backgroundWorker = scope.a(null, BackgroundWorker::class, null) as BackgroundWorker,
        )
    }
}
