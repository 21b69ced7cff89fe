/*
 * Wraps the SessionRepository from scope.a in a new GetAndroidOpenGLRendererInfo; the cast throws
 * ClassCastException when scope.a returns another type.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import iq.a_2
import lq.c_2

object GetAndroidOpenGLRendererInfoFactory : (c_2, a_2) -> GetAndroidOpenGLRendererInfo {
    override operator fun invoke(scope: c_2, parameters: a_2): GetAndroidOpenGLRendererInfo {
        return GetAndroidOpenGLRendererInfo(
            sessionRepository = scope.a(null, SessionRepository::class, null) as SessionRepository,
        )
    }
}
