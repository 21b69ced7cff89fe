package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [AndroidGetWebViewContainerUseCase] is provided as a factory (new instance per request)
 * of the specified type [AndroidGetWebViewContainerUseCase]. Five arguments are required
 * to construct an instance of the type:
 * 1. [Context]
 * 2. [AndroidWebViewClient]
 * 3. [SendWebViewClientErrorDiagnostics]
 * 4. The dispatcher qualified as `main_dispatcher`
 * 5. The dispatcher qualified as `default_dispatcher`
 */
internal val WebViewContainerFactory: (Scope, ParametersHolder) -> AndroidGetWebViewContainerUseCase = { it, _ ->
    AndroidGetWebViewContainerUseCase(
        it.get(),
        it.get(),
        it.get(),
        it.get(StringQualifier("main_dispatcher")),
        it.get(StringQualifier("default_dispatcher"))
    )
}
