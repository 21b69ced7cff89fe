/*
 * Creates an InitializeStateLoadCache given the ISDKDispatchers instance resolved by class from
 * the scope; the second invoke argument is not read.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import iq.a_2
import lq.c_2
import um.p_2

object InitializeStateLoadCacheFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = InitializeStateLoadCache(
        scope.a(null, ISDKDispatchers::class, null) as ISDKDispatchers
    )
}
