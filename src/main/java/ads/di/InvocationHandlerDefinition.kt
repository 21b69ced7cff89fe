/*
 * Returns a new HandleInvocationsFromAdViewer, built with no arguments, on each invocation. Both
 * the scope and the parameters holder are discarded, so nothing in the scope affects the result.
 */
package ads.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import parameter.ParametersHolder
import scope.Scope

class InvocationHandlerDefinition : (Scope, ParametersHolder) -> HandleInvocationsFromAdViewer {
    override fun invoke(p1: Scope, p2: ParametersHolder): HandleInvocationsFromAdViewer = definition(p1, p2)

    private val definition: (Scope, ParametersHolder) -> HandleInvocationsFromAdViewer = { _,_ ->
        HandleInvocationsFromAdViewer()
    }

    companion object {
        val instance = InvocationHandlerDefinition()
    }
}
