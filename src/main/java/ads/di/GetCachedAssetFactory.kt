/*
 * Builds a GetCachedAsset from the scope's CacheRepository and Android Context, both resolved by
 * class alone, so whichever Context the scope holds is the one passed in.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset
import iq.a_2
import lq.c_2
import um.p_2

object GetCachedAssetFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = GetCachedAsset(
        scope.a(null, CacheRepository::class, null) as CacheRepository,
        scope.a(null, Context::class, null) as Context
    )
}
