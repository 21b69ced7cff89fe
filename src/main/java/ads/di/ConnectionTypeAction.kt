/*
 * Looks up the DeviceInfoRepository in the given scope and returns the result of its
 * getConnectionType extension, typed as Any. The parameters holder is not read.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getConnectionType
import parameter.ParametersHolder
import scope.Scope

class ConnectionTypeAction : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = action(p1, p2)

    private val action: (Scope, ParametersHolder) -> Any = { s, _ ->
        s.run {
            get<DeviceInfoRepository>().getConnectionType()
        }
    }

    companion object {
        val instance = ConnectionTypeAction()
    }
}
