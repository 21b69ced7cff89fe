/*
 * Builds AndroidStaticDeviceInfoDataSource from the Context, three ByteStringDataSource stores and
 * the AnalyticsDataSource.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import iq.ParametersHolder
import jq.NamedQualifier
import lq.Scope2

/**
 * The three stores share one type and differ only by named qualifier, so the constructor tells
 * them apart by position alone; swapping two qualifiers would still compile but give each slot the
 * wrong store.
 */
val StaticDeviceInfoDefinition: Scope2.(ParametersHolder) -> Any = {
    AndroidStaticDeviceInfoDataSource(
        get(null, Context::class, null),
        get(null, ByteStringDataSource::class, NamedQualifier("idfi.pb")),
        get(null, ByteStringDataSource::class, NamedQualifier("auid.pb")),
        get(null, ByteStringDataSource::class, NamedQualifier("glinfo.pb")),
        get(null, AnalyticsDataSource::class, null),
    )
}
