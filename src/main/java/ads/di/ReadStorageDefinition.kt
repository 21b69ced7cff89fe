/*
 * Returns readStorage(), which needs nothing from the scope or the parameters.
 */
package ads.di

import com.unity3d.ads.core.domain.exposure.readStorage
import iq.ParametersHolder
import lq.Scope2

val ReadStorageDefinition: Scope2.(ParametersHolder) -> Any = {
    readStorage()
}
