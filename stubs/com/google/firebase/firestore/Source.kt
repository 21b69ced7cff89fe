// Stand-in for Firestore's Source (not served here): where a get() reads from.
package com.google.firebase.firestore

enum class Source { DEFAULT, SERVER }
