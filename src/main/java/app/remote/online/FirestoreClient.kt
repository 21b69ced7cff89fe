/*
 * Holds the FirebaseFirestore instance that the poster and trending-league readers query through.
 */
package app.remote.online

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreClient(val firestore: FirebaseFirestore)
