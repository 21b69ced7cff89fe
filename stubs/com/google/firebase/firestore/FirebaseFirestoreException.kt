// Stand-in for Firestore's FirebaseFirestoreException (not served here).
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { UNAVAILABLE }
}
