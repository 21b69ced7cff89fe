// Stand-in for Firestore's internal assertion helper (not served here): builds the error a caller throws.
package com.google.firebase.firestore.util

object Assert {
    @JvmStatic
    fun fail(cause: Throwable, message: String) = AssertionError(message, cause)
}
