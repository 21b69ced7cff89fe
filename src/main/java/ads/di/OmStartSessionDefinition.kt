/*
 * Koin factory building AndroidOmStartSession from the scope's OpenMeasurementRepository and
 * SendDiagnosticEvent, passed in that order.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OmStartSessionDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AndroidOmStartSession(
            p1.get<OpenMeasurementRepository>(),
            p1.get<SendDiagnosticEvent>()
        )
    }
}
