/*
 * Fetches the SessionRepository from scope.a and returns, typed only as Any, the result of calling
 * the incrementBannerImpressionCount extension on it.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import iq.a_2
import lq.c_2

object IncrementBannerImpressionCountDefinition : (c_2, a_2) -> Any {
    override operator fun invoke(scope: c_2, parameters: a_2): Any {
        val it = scope.a(null, SessionRepository::class, null) as SessionRepository
        return it.incrementBannerImpressionCount()
    }
}
