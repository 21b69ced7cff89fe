/*
 * Factory object whose invoke ignores both arguments and returns whatever getStorage() produces,
 * resolving nothing from the scope.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.getStorage
import iq.a_2
import lq.c_2
import um.p_2

object AdViewerStorageFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = getStorage()
}
