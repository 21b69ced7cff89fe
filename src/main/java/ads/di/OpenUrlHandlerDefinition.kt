/*
 * Constructs an AndroidHandleOpenUrl around the Android Context resolved from the given scope. It
 * creates a new handler per invocation and ignores the parameters holder.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import parameter.ParametersHolder
import scope.Scope

class OpenUrlHandlerDefinition : (Scope, ParametersHolder) -> AndroidHandleOpenUrl {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidHandleOpenUrl = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> AndroidHandleOpenUrl = { s, _ ->
        AndroidHandleOpenUrl(s.get<Context>())
    }

    companion object {
        val instance = OpenUrlHandlerDefinition()
    }
}
