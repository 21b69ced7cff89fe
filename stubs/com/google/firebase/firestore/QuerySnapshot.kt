// Stand-in for Firestore's QuerySnapshot (not served here): the documents a query gave.
package com.google.firebase.firestore

/**
 * Holds only the documents, with no metadata or document changes.
 */
class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = snapshots

    fun isEmpty() = snapshots.isEmpty()

    fun size() = snapshots.size

    fun <T> toObjects(clazz: Class<T>): List<T> = snapshots.map { it.toObject(clazz) }

    override fun iterator() = snapshots.iterator()

    override fun equals(other: Any?) = other is QuerySnapshot && other.snapshots == snapshots

    override fun hashCode() = snapshots.hashCode()
}
