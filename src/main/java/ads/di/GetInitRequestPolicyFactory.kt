/*
 * Constructs a GetInitRequestPolicy around the SessionRepository looked up by class in the scope;
 * ModuleDeclarations registers it through one of its single calls.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import iq.a_2
import lq.c_2
import um.p_2

object GetInitRequestPolicyFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = GetInitRequestPolicy(
        scope.a(null, SessionRepository::class, null) as SessionRepository
    )
}
