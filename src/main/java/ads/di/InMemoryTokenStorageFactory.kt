/*
 * Returns a new InMemoryTokenStorage on each call, without reading scope or parameters.
 */
package ads.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import iq.a_2
import lq.c_2

object InMemoryTokenStorageFactory : (c_2, a_2) -> InMemoryTokenStorage {
    override operator fun invoke(scope: c_2, parameters: a_2): InMemoryTokenStorage {
        return InMemoryTokenStorage()
    }
}
