package app.coroutines

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/** Logs the outcome of a report upload; the reporter is not told. */
class ViolationsCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("Violations", "report stored: ${task.isSuccessful}")
    }
}

class ViolationsFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("Violations", "report failed", exception)
    }
}
