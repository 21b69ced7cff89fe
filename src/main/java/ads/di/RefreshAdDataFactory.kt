package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import parameter.ParametersHolder
import scope.Scope

/**
 * Scoped definition of the result of [refreshAdData]. Two arguments are taken from the scope:
 * 1. [Refresh]
 * 2. [AdObject]
 */
internal val RefreshAdDataFactory = { it: Scope, _: ParametersHolder ->
    refreshAdData(it.get(), it.get())
}
