/*
 * Creates an InitializeStateLoadWeb from three scope lookups, in constructor order: the
 * dispatchers, an InitializeStateNetworkError and the HttpClient.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient
import iq.a_2
import lq.c_2
import um.p_2

object InitializeStateLoadWebFactory : p_2<c_2, a_2, Any> {
    /**
     * All three lookups pass null in the third slot, where other factories in this package pass a
     * b_2 built from a string.
     */
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = InitializeStateLoadWeb(
        scope.a(null, ISDKDispatchers::class, null) as ISDKDispatchers,
        scope.a(null, InitializeStateNetworkError::class, null) as InitializeStateNetworkError,
        scope.a(null, HttpClient::class, null) as HttpClient
    )
}
