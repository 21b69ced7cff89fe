/*
 * Builds a TransactionEventManager from six scope lookups in constructor order; two pass a b_2
 * value in the third slot, "transaction_scope" for the f0_2 and "iap_transaction.pb" for the
 * ByteStringDataSource.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import fn.f0_2
import iq.a_2
import jq.b_2
import lq.c_2
import um.p_2

object TransactionEventManagerFactory : p_2<c_2, a_2, Any> {
    /**
     * The "iap_transaction.pb" string must match the one in TransactionEventObserverFactory, since
     * both ask the scope for a ByteStringDataSource with it; changing one side alone makes the two
     * lookups differ.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = TransactionEventManager(
        scope.a(null, f0_2::class, b_2("transaction_scope")) as f0_2,
        scope.a(null, StoreMonitor::class, null) as StoreMonitor,
        scope.a(null, GetTransactionData::class, null) as GetTransactionData,
        scope.a(null, GetTransactionRequest::class, null) as GetTransactionRequest,
        scope.a(null, TransactionEventRepository::class, null) as TransactionEventRepository,
        scope.a(null, ByteStringDataSource::class, b_2("iap_transaction.pb")) as ByteStringDataSource
    )
}
