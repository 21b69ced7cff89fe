/*
 * Koin factory building AndroidOmFinishSession from the scope's OpenMeasurementRepository and
 * SendDiagnosticEvent, which are passed positionally in that order.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OmFinishSessionDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AndroidOmFinishSession(
            p1.get<OpenMeasurementRepository>(),
            p1.get<SendDiagnosticEvent>()
        )
    }
}
