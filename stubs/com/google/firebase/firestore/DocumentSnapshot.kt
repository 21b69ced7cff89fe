// Stand-in for Firestore's DocumentSnapshot, QueryDocumentSnapshot and SnapshotMetadata (not served here).
package com.google.firebase.firestore

import java.util.Objects

open class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    // the in-memory store is the server: nothing comes from a cache
    val metadata = SnapshotMetadata(isFromCache = false)

    fun exists() = data != null

    // a dotted field path reads nested maps
    operator fun get(field: String): Any? = field.split('.').fold<String, Any?>(data) { value, key -> (value as? Map<*, *>)?.get(key) }

    open fun <T> toObject(valueType: Class<T>): T? = data?.let { BeanMapper.toObject(it, valueType) }

    override fun equals(other: Any?) = other is DocumentSnapshot && other.id == id && other.data == data

    override fun hashCode() = Objects.hash(id, data)
}

// a document of a query result: it always exists
class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>) : DocumentSnapshot(id, data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class SnapshotMetadata internal constructor(val isFromCache: Boolean)
