/*
 * Resolves AndroidOmStartSession and an AdObject from the given scope, then calls the
 * omStartSession extension with that ad object. Whatever it yields is returned as Any.
 */
package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import parameter.ParametersHolder
import scope.Scope

class OmStartSessionAction : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = action(p1, p2)

    private val action: (Scope, ParametersHolder) -> Any = { s, _ ->
        s.run {
            // Both lookups go through the scope received by invoke, so the AdObject used is
            // whichever one that scope supplies.
            get<AndroidOmStartSession>().omStartSession(get<AdObject>())
        }
    }

    companion object {
        val instance = OmStartSessionAction()
    }
}
