/*
 * Returns a new GetCommonWebViewBridgeUseCase on every invoke, taking no dependencies from the
 * scope.
 */
package ads.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import iq.a_2
import lq.c_2
import um.p_2

object GetCommonWebViewBridgeUseCaseFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = GetCommonWebViewBridgeUseCase()
}
