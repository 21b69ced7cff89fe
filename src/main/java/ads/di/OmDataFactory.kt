/*
 * Creates a CommonGetOmData with a single dependency looked up from the Koin scope by type.
 */
package ads.di

import com.unity3d.ads.core.domain.om.CommonGetOmData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OmDataFactory : Function2<Scope, ParametersHolder, CommonGetOmData> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommonGetOmData {
        return CommonGetOmData(scope.get())
    }
}
