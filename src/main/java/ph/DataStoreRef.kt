/*
 * Holds one DataStoreSource and exposes it read-only as source.
 */
package ph

class DataStoreRef(val source: DataStoreSource)
