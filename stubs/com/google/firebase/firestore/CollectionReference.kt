// Stand-in for Firestore's CollectionReference (not served here): a collection path in the in-memory store.
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, private val path: String) : Query(firestore, path) {
    init {
        require(path.split('/').let { it.size % 2 == 1 && it.none(String::isEmpty) }) { "Invalid collection reference: $path" }
    }

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}
