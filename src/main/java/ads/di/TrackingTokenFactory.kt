package ads.di

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import parameter.ParametersHolder
import scope.Scope

/**
 * Scoped definition of the result of [updateTrackingToken]. One argument is taken from the scope:
 * 1. [AdObject]
 */
internal val TrackingTokenFactory = { it: Scope, _: ParametersHolder ->
    updateTrackingToken(it.get())
}
