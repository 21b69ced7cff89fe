/*
 * Koin factory whose product is whatever getPrivacy returns for the SessionRepository resolved
 * from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return getPrivacy(
            p1.get<SessionRepository>()
        )
    }
}
