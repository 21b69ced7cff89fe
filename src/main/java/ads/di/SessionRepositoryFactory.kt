package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import parameter.ParametersHolder
import qualifier.StringQualifier
import scope.Scope

/**
 * [AndroidSessionRepository] is provided as a singleton instance of the specified
 * type [AndroidSessionRepository]. Six arguments are required to construct an instance of the type:
 * 1. [ByteStringDataSource] qualified as `gateway_cache.pb`
 * 2. [ByteStringDataSource] qualified as `privacy.pb`
 * 3. [ByteStringDataSource] qualified as `privacy_fsm.pb`
 * 4. [ByteStringDataSource] qualified as `native_configuration.pb`
 * 5. An unqualified dependency of the fifth constructor parameter's type
 * 6. The dispatcher qualified as `io_dispatcher`
 */
internal val SessionRepositoryFactory: (Scope, ParametersHolder) -> AndroidSessionRepository = { it, _ ->
    AndroidSessionRepository(
        it.get(qualifier = StringQualifier("gateway_cache.pb")),
        it.get(qualifier = StringQualifier("privacy.pb")),
        it.get(qualifier = StringQualifier("privacy_fsm.pb")),
        it.get(qualifier = StringQualifier("native_configuration.pb")),
        it.get(),
        it.get(qualifier = StringQualifier("io_dispatcher"))
    )
}
