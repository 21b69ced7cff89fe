package app.earnings

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class AmountListener(private val amount : MutableState<Float>)  : EventListener<DocumentSnapshot> {
    override fun onEvent(documentSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        // Errors, null or missing documents are ignored, so the amount keeps its last value.
        if (e == null && documentSnapshot != null && documentSnapshot.exists())
        {
            // Parsed via its string form, so a stored 12 becomes 12.0f.
            amount.value = documentSnapshot.get("amount").toString().toFloat()
        }
    }
}
