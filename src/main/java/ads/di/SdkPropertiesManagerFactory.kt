/*
 * Koin definition lambda that constructs an AndroidSDKPropertiesManager with no dependencies,
 * ignoring both the scope and the parameters.
 */
package ads.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SdkPropertiesManagerFactory: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    AndroidSDKPropertiesManager()
}
