/*
 * Produces the ad cache asset loader by passing the scope's Context to
 * provideGetAdCacheAssetLoader; the parameters are unused.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import iq.ParametersHolder
import lq.Scope2

val CacheAssetLoaderDefinition: Scope2.(ParametersHolder) -> Any = {
    provideGetAdCacheAssetLoader(get(null, Context::class, null))
}
