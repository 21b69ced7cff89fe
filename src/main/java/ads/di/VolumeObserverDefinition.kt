/*
 * Supplies a newly constructed VolumeChangeContentObserver, built with no arguments, on each call.
 * The scope and the parameters holder passed to invoke are both discarded.
 */
package ads.di

import com.unity3d.services.core.device.VolumeChangeContentObserver
import parameter.ParametersHolder
import scope.Scope

class VolumeObserverDefinition : (Scope, ParametersHolder) -> VolumeChangeContentObserver {
    override fun invoke(p1: Scope, p2: ParametersHolder): VolumeChangeContentObserver = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> VolumeChangeContentObserver = { _, _ ->
        VolumeChangeContentObserver()
    }

    companion object {
        val instance = VolumeObserverDefinition()
    }
}
