/*
 * Wraps the ProtoDataStore registered under the universal_request.pb qualifier in a
 * UniversalRequestDataSource; a store with no qualifier or a different name is not used.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import iq.ParametersHolder
import jq.NamedQualifier
import l4.ProtoDataStore
import lq.Scope2

val UniversalRequestDataSourceDefinition: Scope2.(ParametersHolder) -> Any = {
    UniversalRequestDataSource(get(null, ProtoDataStore::class, NamedQualifier("universal_request.pb")))
}
