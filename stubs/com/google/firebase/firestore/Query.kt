// Stand-in for Firestore's Query (not served here): ordering, cursor and limit over one in-memory collection.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Each read re-sorts the whole in-memory collection; only ordering, a startAfter cursor and a
 * limit are offered, with no filters.
 */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val after: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) = Query(firestore, collectionPath, orders + (field to direction), limit, after)

    fun startAfter(snapshot: DocumentSnapshot) = Query(firestore, collectionPath, orders, limit, snapshot)

    fun limit(limit: Long) = Query(firestore, collectionPath, orders, limit, after)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = firestore.listen(listener, ::snapshot)

    private fun snapshot(): QuerySnapshot {
        // documents without an ordered field are left out; ties go by document id
        val order = Comparator<DocumentSnapshot> { a, b ->
            orders.firstNotNullOfOrNull { (field, direction) -> compare(a[field], b[field], direction).takeIf { it != 0 } }
                ?: compare(a.id, b.id, orders.lastOrNull()?.second ?: Direction.ASCENDING)
        }
        val documents = firestore.children(collectionPath)
            .map { (path, data) -> QueryDocumentSnapshot(path.substringAfterLast('/'), data) }
            .filter { document -> orders.all { document[it.first] != null } }
            .sortedWith(order)
            .filter { after == null || order.compare(it, after) > 0 }
        return QuerySnapshot(if (limit == null) documents else documents.take(limit.toInt()))
    }

    private fun compare(a: Any?, b: Any?, direction: Direction): Int {
        @Suppress("UNCHECKED_CAST")
        val result = when {
            // Values of different types fall back to comparing their strings, unlike Firestore's
            // fixed order between value types.
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Comparable<*> && b != null && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
            else -> a.toString().compareTo(b.toString())
        }
        return if (direction == Direction.DESCENDING) -result else result
    }
}
