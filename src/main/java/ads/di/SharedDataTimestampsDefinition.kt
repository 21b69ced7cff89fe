/*
 * Returns a new GetAndroidSharedDataTimestamps, built with no arguments, on each call. Neither the
 * scope nor the parameters passed to invoke influence the result.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import parameter.ParametersHolder
import scope.Scope

class SharedDataTimestampsDefinition : (Scope, ParametersHolder) -> GetAndroidSharedDataTimestamps {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidSharedDataTimestamps = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> GetAndroidSharedDataTimestamps = { _, _ ->
        GetAndroidSharedDataTimestamps()
    }

    companion object {
        val instance = SharedDataTimestampsDefinition()
    }
}
