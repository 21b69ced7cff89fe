/*
 * Creates a CommonIsOMActivated check whose one dependency comes from the scope, resolved by the
 * constructor parameter's type.
 */
package ads.di

import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OmActivatedCheckFactory : Function2<Scope, ParametersHolder, CommonIsOMActivated> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommonIsOMActivated {
        return CommonIsOMActivated(scope.get())
    }
}
