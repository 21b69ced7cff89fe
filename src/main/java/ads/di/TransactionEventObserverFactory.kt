/*
 * Builds a TransactionEventObserver from six scope lookups, three with b_2 strings in the third
 * slot: "default_dispatcher" for b0_2, "other_req" for GetRequestPolicy and "iap_transaction.pb"
 * for the ByteStringDataSource.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2
import um.p_2

object TransactionEventObserverFactory : p_2<c_2, a_2, Any> {
    /**
     * The b0_2 and ByteStringDataSource lookups repeat strings used by
     * OperativeEventObserverFactory and TransactionEventManagerFactory, so any edit to those
     * strings has to be made in step across the files.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = TransactionEventObserver(
        scope.a(null, GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
        scope.a(null, b0_2::class, b_2("default_dispatcher")) as b0_2,
        scope.a(null, TransactionEventRepository::class, null) as TransactionEventRepository,
        scope.a(null, GatewayClient::class, null) as GatewayClient,
        scope.a(null, GetRequestPolicy::class, b_2("other_req")) as GetRequestPolicy,
        scope.a(null, ByteStringDataSource::class, b_2("iap_transaction.pb")) as ByteStringDataSource
    )
}
