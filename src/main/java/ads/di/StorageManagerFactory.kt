package ads.di

import com.unity3d.ads.core.data.manager.AndroidStorageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

//#########################
//# Data Managers Factory #
//#########################

val StorageManagerFactory: Function2<Scope, ParametersHolder, Any> = {
    _: Scope,
    _: ParametersHolder,
    ->
    AndroidStorageManager()
}
