/*
 * Creates an AlternativeFlowReader from two dependencies, each resolved from the Koin scope by its
 * constructor parameter type.
 */
package ads.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AlternativeFlowReaderFactory : Function2<Scope, ParametersHolder, AlternativeFlowReader> {
    override fun invoke(scope: Scope, params: ParametersHolder): AlternativeFlowReader {
        return AlternativeFlowReader(scope.get(), scope.get())
    }
}
