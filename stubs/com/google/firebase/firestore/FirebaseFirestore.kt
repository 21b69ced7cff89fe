// Stand-in for Cloud Firestore (not served here): an in-memory document store with snapshot listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Documents live only in this process's memory, writes complete before returning, and listeners
 * fire on the writing thread rather than the main thread as in real Firestore; no listener ever
 * receives an error.
 */
class FirebaseFirestore private constructor() {
    // document path -> fields
    private val documents = HashMap<String, Map<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Listener<*>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(path: String) = synchronized(documents) { documents[path] }

    internal fun children(collectionPath: String) = synchronized(documents) {
        documents.filterKeys { it.substringBeforeLast('/') == collectionPath }
    }

    internal fun write(path: String, data: Map<String, Any?>?): Task<Void> {
        synchronized(documents) { if (data == null) documents.remove(path) else documents[path] = data }
        listeners.forEach { it.refresh() }
        return Tasks.forResult(null)
    }

    // called at once with the current state, then whenever that state changes, until removed
    internal fun <T> listen(listener: EventListener<T>, snapshot: () -> T): ListenerRegistration {
        val entry = Listener(listener, snapshot)
        listeners += entry
        entry.refresh()
        return ListenerRegistration { entry.active = false; listeners -= entry }
    }

    private class Listener<T>(val listener: EventListener<T>, val snapshot: () -> T) {
        @Volatile
        var active = true
        private var last: Any? = Unit

        @Synchronized
        fun refresh() {
            val now = snapshot()
            if (!active || now == last) return
            last = now
            listener.onEvent(now, null)
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
