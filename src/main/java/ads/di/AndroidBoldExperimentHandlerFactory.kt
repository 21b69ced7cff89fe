/*
 * Builds an AndroidBoldExperimentHandler by asking scope.a for a ByteStringDataSource with a b_2
 * of "gateway_cache.pb" and for a b0_2 with a b_2 of "io_dispatcher", casting each result to its
 * class.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import fn.b0_2
import iq.a_2
import jq.b_2
import lq.c_2

object AndroidBoldExperimentHandlerFactory : (c_2, a_2) -> AndroidBoldExperimentHandler {
    override operator fun invoke(scope: c_2, parameters: a_2): AndroidBoldExperimentHandler {
        return AndroidBoldExperimentHandler(
            cacheDataSource = scope.a(null, ByteStringDataSource::class, b_2("gateway_cache.pb")) as ByteStringDataSource,
            dispatcher = scope.a(null, b0_2::class, b_2("io_dispatcher")) as b0_2,
        )
    }
}
