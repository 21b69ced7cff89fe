/*
 * Reads a year from a completed document task and gives it to onResult as an Int. It gives 2023
 * when the task fails or the document does not exist.
 */
package app.remote.online

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import data.firestore.FirestoreDocument

class YearResultListener(private val onResult: (Int) -> Unit) : OnCompleteListener<FirestoreDocument> {
    override fun onComplete(it: Task<FirestoreDocument>) {
        if (it.isSuccessful) {
            val result = it.result as FirestoreDocument
            if (result.exists()) {
                // The value is parsed through its string form, so a stored 2024 or "2024" both
                // give 2024.
                val year = result["year"]
                // An existing document without a year field never calls onResult.
                if (year != null) onResult(year.toString().toInt())
            } else {
                // fall back to the default season year
                onResult(2023)
            }
        } else {
            onResult(2023)
        }
    }
}
