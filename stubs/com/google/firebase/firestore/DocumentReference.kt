// Stand-in for Firestore's DocumentReference (not served here): a document path in the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    init {
        require(path.split('/').let { it.size % 2 == 0 && it.none(String::isEmpty) }) { "Invalid document reference: $path" }
    }

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    // every source reads the same in-memory store
    fun get(@Suppress("UNUSED_PARAMETER") source: Source = Source.DEFAULT): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    // replaces the document with the object's properties
    fun set(data: Any): Task<Void> = firestore.write(path, BeanMapper.toMap(data))

    fun delete(): Task<Void> = firestore.write(path, null)

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = firestore.listen(listener, ::snapshot)

    private fun snapshot() = DocumentSnapshot(path.substringAfterLast('/'), firestore.read(path))
}
