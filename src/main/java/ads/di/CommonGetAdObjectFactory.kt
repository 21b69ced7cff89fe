/*
 * Wraps the AdRepository the scope resolves by class, with null in the other slots, in a new
 * CommonGetAdObject; the second argument goes unused.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import iq.a_2
import lq.c_2
import um.p_2

object CommonGetAdObjectFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = CommonGetAdObject(
        scope.a(null, AdRepository::class, null) as AdRepository
    )
}
