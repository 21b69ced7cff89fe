package ads.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

//#################
//# Data Managers #
//#################

val OmidManagerFactory: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    AndroidOmidManager()
}
