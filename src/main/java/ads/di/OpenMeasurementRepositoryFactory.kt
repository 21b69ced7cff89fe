package ads.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [AndroidOpenMeasurementRepository] is provided as a singleton instance of the specified
 * type [AndroidOpenMeasurementRepository]. Two arguments are required to construct an instance of the type:
 * 1. The dispatcher qualified as `main_dispatcher`
 * 2. [OmidManager]
 */
internal val OpenMeasurementRepositoryFactory: (Scope, ParametersHolder) -> AndroidOpenMeasurementRepository = { it, _ ->
    AndroidOpenMeasurementRepository(
        it.get(StringQualifier("main_dispatcher")),
        it.get(),
    )
}
