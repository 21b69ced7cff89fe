/*
 * Builds a CommonAwaitInitialization around the SessionRepository returned by scope.a; the cast
 * throws ClassCastException if that result is some other type.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import iq.a_2
import lq.c_2

object CommonAwaitInitializationFactory : (c_2, a_2) -> CommonAwaitInitialization {
    override operator fun invoke(scope: c_2, parameters: a_2): CommonAwaitInitialization {
        return CommonAwaitInitialization(
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
        )
    }
}
