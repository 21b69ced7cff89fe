/*
 * Backs a WebviewConfigurationDataSource with the ProtoDataStore named webview_config.pb; that
 * qualifier keeps it apart from other stores of the same type.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import iq.ParametersHolder
import jq.NamedQualifier
import l4.ProtoDataStore
import lq.Scope2

val WebviewConfigurationDataSourceDefinition: Scope2.(ParametersHolder) -> Any = {
    WebviewConfigurationDataSource(get(null, ProtoDataStore::class, NamedQualifier("webview_config.pb")))
}
