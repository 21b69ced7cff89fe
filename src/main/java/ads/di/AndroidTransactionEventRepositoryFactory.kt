/*
 * Returns a new AndroidTransactionEventRepository on every call; neither scope nor parameters is
 * read.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import iq.a_2
import lq.c_2

object AndroidTransactionEventRepositoryFactory : (c_2, a_2) -> AndroidTransactionEventRepository {
    override operator fun invoke(scope: c_2, parameters: a_2): AndroidTransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
