/*
 * Koin definition lambda that builds an AndroidShow from the scope's AdRepository,
 * GameServerIdReader and SendDiagnosticEvent.
 */
package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are passed positionally in constructor order. The ParametersHolder is ignored, and
 * any missing definition makes scope.get throw.
 */
val ShowFactory: Function2<Scope, ParametersHolder, Any> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    AndroidShow(
        scope.get<AdRepository>(),
        scope.get<GameServerIdReader>(),
        scope.get<SendDiagnosticEvent>()
    )
}
