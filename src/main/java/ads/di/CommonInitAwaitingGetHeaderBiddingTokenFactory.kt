/*
 * Produces a CommonInitAwaitingGetHeaderBiddingToken wired with a GetHeaderBiddingToken, a
 * SendDiagnosticEvent, a GetInitializationState and an AwaitInitialization, each obtained by
 * scope.a and cast to its class.
 */
package ads.di

import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import iq.a_2
import lq.c_2

object CommonInitAwaitingGetHeaderBiddingTokenFactory :
    (c_2, a_2) -> CommonInitAwaitingGetHeaderBiddingToken {
    override operator fun invoke(
        scope: c_2,
        parameters: a_2,
    ): CommonInitAwaitingGetHeaderBiddingToken {
        // The four lookups run in the order written before the constructor runs, so if a later
        // lookup or cast throws, the earlier ones have already been called.
        return CommonInitAwaitingGetHeaderBiddingToken(
            getHeaderBiddingToken = scope.a(null, GetHeaderBiddingToken::class, null) as GetHeaderBiddingToken,
            sendDiagnosticEvent = scope.a(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
            getInitializationState = scope.a(null, GetInitializationState::class, null) as GetInitializationState,
            awaitInitialization = scope.a(null, AwaitInitialization::class, null) as AwaitInitialization,
        )
    }
}
