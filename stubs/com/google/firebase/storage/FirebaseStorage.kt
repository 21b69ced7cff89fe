// Stand-in for Firebase Storage (not served here): one bucket, kept in the app's cache directory.
package com.google.firebase.storage

class FirebaseStorage private constructor() {
    val reference = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}
