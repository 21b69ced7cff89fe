package app.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/** Signs in to Firebase with an email and password and returns the sign-in task. */
internal suspend fun SignInCoroutine(authSource: AuthRepository, email: String, password: String): Task<AuthResult> {
    val auth = authSource.auth
    // Returns the pending task unawaited; callers attach listeners to get the result.
    val completionTask = auth.signInWithEmailAndPassword(email, password)
    return completionTask
}
