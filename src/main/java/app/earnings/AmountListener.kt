/*
 * A Firestore snapshot listener that copies a document's amount field into a Compose state as a
 * Float. An error, a null snapshot or a missing document leaves the state unchanged.
 */
package app.earnings

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException

class AmountListener(
    val amount: MutableState<Float>
) : com.google.firebase.firestore.EventListener<com.google.firebase.firestore.DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if(error == null){
            if(value != null){
                if (value.exists()){
                    // The value goes through toString so that any stored numeric type, such as
                    // Long or Double, parses to Float.
                    val a = value.get("amount").toString().toFloat()

                    amount.value = a
                }
            }
        }
    }

}
