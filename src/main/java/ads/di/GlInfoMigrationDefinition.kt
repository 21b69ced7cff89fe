/*
 * Builds a FetchGLInfoDataMigration whose only input is the GetOpenGLRendererInfo that the scope
 * resolves without a qualifier.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import iq.ParametersHolder
import lq.Scope2

val GlInfoMigrationDefinition: Scope2.(ParametersHolder) -> Any = {
    FetchGLInfoDataMigration(get(null, GetOpenGLRendererInfo::class, null))
}
