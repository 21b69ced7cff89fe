/*
 * Passes the DeviceInfoRepository resolved by class from the scope into getScreenWidth and returns
 * that call's result; nothing else is read.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import iq.a_2
import lq.c_2
import um.p_2

object ScreenWidthFactory : p_2<c_2, a_2, Any> {
    @Suppress("USELESS_CAST")
    override fun invoke(
        scope: c_2,
        it: a_2
    ) = getScreenWidth(
        scope.a(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
    )
}
