package data.firestore

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.norvino.sportvectru.data.models.comments.Comments
import app.remote.online.PostCommentsCoroutine
import fn.f0_2
import java.util.concurrent.ExecutionException
import data.firestore.f_2
import data.firestore.g_2
import data.firestore.o_2
import data.firestore.t_2
import data.firestore.x_2

/**
 * type decides how the three untyped fields are read: 0 is a single-document get, anything else a
 * comment query.
 */
class DocumentAndCommentsCallback(val type: Int, val tcs: Any, val userMetadataSnapshot: Any, val byContinuation: Any) : g_2<Any?> {
    override fun a(value: Any?, error: FirebaseFirestoreException?) {
        when (type) {
            0 -> {
                val tcs = tcs as TaskCompletionSource<f_2>
                val userMetadataSnapshot = userMetadataSnapshot as TaskCompletionSource<o_2>
                val source = byContinuation as x_2?
                val snapshot = value as f_2?
                if (error != null) {
                    tcs.setException(error)
                    return
                }
                try {
                    // Tasks.await blocks this thread until the registration task completes, then
                    // removes the registration after this snapshot.
                    Tasks.await(userMetadataSnapshot.task).remove()
                } catch (e: ExecutionException) {
                    cb.a_2.A(e, "Failed to register a listener for a single document")
                    throw NullPointerException()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag before failing, so code up the stack can still
                    // see it.
                    Thread.currentThread().interrupt()
                    cb.a_2.A(e, "Failed to register a listener for a single document")
                    throw NullPointerException()
                }
                val metadata = snapshot!!.d
                // A missing document with metadata.b set is reported as offline rather than as
                // absent.
                if (!snapshot.a() && metadata.b) {
                    tcs.setException(
                        FirebaseFirestoreException(
                            "Failed to get document because the client is offline.",
                            FirebaseFirestoreException.Code.UNAVAILABLE
                        )
                    )
                } else if (snapshot.a() && metadata.b && source === x_2.SERVER) {
                    tcs.setException(
                        FirebaseFirestoreException(
                            "Failed to get document from server. (However, this document does exist in the local cache. Run again without setting source to SERVER to retrieve the cached document.)",
                            FirebaseFirestoreException.Code.UNAVAILABLE
                        )
                    )
                } else {
                    // Every other case succeeds, including a missing document with metadata.b
                    // unset, so callers must check existence.
                    tcs.setResult(snapshot)
                }
            }
            else -> {
                // Here tcs, userMetadataSnapshot and byContinuation hold the new-comments
                // callback, a scope and a success callback.
                val onNewComments = tcs as (List<Comments>) -> Unit
                val scope = userMetadataSnapshot as f0_2
                val onSuccess = byContinuation as (List<Comments>) -> Unit

                val value = value as t_2?

                val typedValue = value
                // With a non-null error neither callback runs.
                if (error == null) {
                    // A null value or an empty a() result skips the mapping and starts
                    // PostCommentsCoroutine instead.
                    if (typedValue != null && !typedValue.a().isEmpty()) {
                        // Add all comment items
                        val docRefs = typedValue.map { documentSnapshot ->
                            val comments: Comments = documentSnapshot.f(Comments::class.java)
                            // Fill in a missing commentRef with the document id
                            if (comments.commentRef.isNullOrEmpty()) {
                                comments.commentRef = documentSnapshot.e()
                            }
                            val commentId = documentSnapshot.e()
                            // copy runs after the commentRef fill-in, so each list item carries
                            // both the filled commentRef and documentId.
                            comments.copy(documentId = commentId)
                        }
                        onNewComments(docRefs)
                        return
                    }
                    a0.m_2.i(scope, null, PostCommentsCoroutine(onSuccess, null), 3)
                }
            }
        }

    }

}
