/*
 * Creates a GameServerIdReader whose only argument is the scope's definition registered under the
 * PUBLIC qualifier, matched by both type and name.
 */
package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object GameServerIdReaderFactory : Function2<Scope, ParametersHolder, GameServerIdReader> {
    override fun invoke(scope: Scope, params: ParametersHolder): GameServerIdReader {
        return GameServerIdReader(scope.get(named("PUBLIC")))
    }
}
