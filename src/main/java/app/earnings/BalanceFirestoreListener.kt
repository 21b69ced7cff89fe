/*
 * Copies the amount field of a watched Firestore document into a Compose state as a Float.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class BalanceFirestoreListener<T>(private val currentCredit: MutableState<Float>) :
    EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Errors, null snapshots and missing documents leave the last balance unchanged; a stored
        // 120 becomes "120" and then 120.0.
        if (error == null && value != null) {
            if (value.exists()) {
                currentCredit.value = value.get("amount").toString().toFloat()
            }

        }
    }
}
