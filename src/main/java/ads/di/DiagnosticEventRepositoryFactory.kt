/*
 * Constructs an AndroidDiagnosticEventRepository with no arguments on each invoke, and it takes no
 * dependencies from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiagnosticEventRepositoryFactory : Function2<Scope, ParametersHolder, AndroidDiagnosticEventRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidDiagnosticEventRepository {
        return AndroidDiagnosticEventRepository()
    }
}
