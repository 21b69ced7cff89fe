/*
 * Returns the result of openUrl applied to the HandleOpenUrl the scope resolves by class; the
 * second invoke argument is never read.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.exposure.openUrl
import iq.a_2
import lq.c_2
import um.p_2

object OpenUrlFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = openUrl(
        scope.a(null, HandleOpenUrl::class, null) as HandleOpenUrl
    )
}
