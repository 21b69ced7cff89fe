/*
 * Creates an AndroidWebViewClient from three unqualified scope lookups, each resolved by the type
 * of the matching constructor parameter.
 */
package ads.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebViewClientFactory : Function2<Scope, ParametersHolder, AndroidWebViewClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidWebViewClient {
        return AndroidWebViewClient(scope.get(), scope.get(), scope.get())
    }
}
