/*
 * Koin factory building AndroidOmImpressionOccurred from the OpenMeasurementRepository and
 * SendDiagnosticEvent resolved in the scope; the same pair is used by the start and finish session
 * definitions.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OmImpressionOccurredDefinition : (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AndroidOmImpressionOccurred(
            p1.get<OpenMeasurementRepository>(),
            p1.get<SendDiagnosticEvent>()
        )
    }
}
