/*
 * Returns the WebView cache asset loader that provideGetWebViewCacheAssetLoader builds from the
 * scope's Context.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import iq.ParametersHolder
import lq.Scope2

val WebViewCacheAssetLoaderDefinition: Scope2.(ParametersHolder) -> Any = {
    provideGetWebViewCacheAssetLoader(get(null, Context::class, null))
}
