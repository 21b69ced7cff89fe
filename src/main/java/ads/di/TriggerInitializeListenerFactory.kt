/*
 * Builds a TriggerInitializeListener whose dispatcher comes from scope.a, called with b0_2 and a
 * b_2 of "main_dispatcher", then cast to b0_2.
 */
package ads.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2

object TriggerInitializeListenerFactory : (c_2, a_2) -> TriggerInitializeListener {
    override operator fun invoke(scope: c_2, parameters: a_2): TriggerInitializeListener {
        return TriggerInitializeListener(
            dispatcher = scope.a(null, b0_2::class, b_2("main_dispatcher")) as b0_2,
        )
    }
}
