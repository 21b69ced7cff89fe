/*
 * Builds an AndroidPrivacyDeviceInfoDataSource from the Android Context available in the given
 * scope, once per invocation. The parameters holder is ignored.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import parameter.ParametersHolder
import scope.Scope

class PrivacyDeviceInfoDefinition : (Scope, ParametersHolder) -> AndroidPrivacyDeviceInfoDataSource {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidPrivacyDeviceInfoDataSource = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> AndroidPrivacyDeviceInfoDataSource = { s, _ ->
        AndroidPrivacyDeviceInfoDataSource(s.get<Context>())
    }

    companion object {
        /**
         * A single shared instance. It keeps no state beyond its definition lambda, so one copy
         * serves every caller.
         */
        val instance = PrivacyDeviceInfoDefinition()
    }
}
