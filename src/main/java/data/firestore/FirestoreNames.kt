package data.firestore

// The names the app/remote/online files import for the Firestore snapshot classes.
typealias FirestoreQuerySnapshot = com.google.firebase.firestore.QuerySnapshot
typealias FirestoreDocument = com.google.firebase.firestore.DocumentSnapshot
