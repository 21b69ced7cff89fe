/*
 * Builds an OperativeEventObserver from five scope lookups; the b0_2 lookup passes
 * b_2("default_dispatcher") in the third slot, while the other four pass null there.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2
import um.p_2

object OperativeEventObserverFactory : p_2<c_2, a_2, Any> {
    /**
     * TransactionEventObserverFactory makes the same b0_2 lookup with the same string, so both
     * observers ask the scope for the same class and value.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = OperativeEventObserver(
        scope.a(null, GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
        scope.a(null, b0_2::class, b_2("default_dispatcher")) as b0_2,
        scope.a(null, OperativeEventRepository::class, null) as OperativeEventRepository,
        scope.a(null, UniversalRequestDataSource::class, null) as UniversalRequestDataSource,
        scope.a(null, BackgroundWorker::class, null) as BackgroundWorker
    )
}
