/*
 * Factory object that builds a new AndroidAdRepository on each invoke call, taking nothing from
 * the scope or the second argument.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidAdRepository
import iq.a_2
import lq.c_2
import um.p_2

object AndroidAdRepositoryFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = AndroidAdRepository()
}
