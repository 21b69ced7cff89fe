/*
 * Creates an EventObservers from three observers resolved in the given scope. They are passed as
 * constructor arguments in the order operative, diagnostic, then transaction.
 */
package ads.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import parameter.ParametersHolder
import scope.Scope

class EventObserversDefinition : (Scope, ParametersHolder) -> EventObservers {
    override fun invoke(p1: Scope, p2: ParametersHolder): EventObservers = definition(p1, p2)

    /**
     * The three lookups run left to right, in argument order, on every invocation. The parameters
     * holder is discarded.
     */
    private val definition: (Scope, ParametersHolder) -> EventObservers = { s, _ ->
        EventObservers(s.get<OperativeEventObserver>(),s.get<DiagnosticEventObserver>(),s.get<TransactionEventObserver>())
    }

    companion object {
        val instance = EventObserversDefinition()
    }
}
