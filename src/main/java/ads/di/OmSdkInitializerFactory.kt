/*
 * Creates an InitializeOMAndroidSDK from four unqualified scope lookups, and each get() infers its
 * type from the constructor parameter in the same position.
 */
package ads.di

import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OmSdkInitializerFactory : Function2<Scope, ParametersHolder, InitializeOMAndroidSDK> {
    override fun invoke(scope: Scope, params: ParametersHolder): InitializeOMAndroidSDK {
        return InitializeOMAndroidSDK(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
