/*
 * Returns the result of deleteStorage(), which takes nothing from the scope or the parameters.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.deleteStorage
import iq.ParametersHolder
import lq.Scope2

val DeleteStorageDefinition: Scope2.(ParametersHolder) -> Any = {
    deleteStorage()
}
