/*
 * Reads and writes a signed-in user's Firestore data: paged predictions and transactions,
 * favourite checks for fixtures and news, and toggling comment likes. Everything tied to the
 * current user goes through getUserDocument, which is null when signed out, so the save classes
 * and favourite checks then give false without touching Firestore. The paged readers take the last
 * snapshot of the previous page as a cursor and return null on errors, keeping that apart from an
 * empty page. Tasks are bridged with await, so a failed task throws into the calling coroutine
 * unless it is caught here.
 */
package app.remote.online

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.comments.LikeComment
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.await
import java.io.Serializable
import profanity.ProfanityFilterApi

class UserOnlineDataSource(
    val firestore: FirebaseFirestore,
    val filterApi: ProfanityFilterApi
) {
    /**
     * Returns up to ten predictions from predictions/{uid}/predictions, newest date first. Page 0,
     * or any call without a cursor, starts at the top. For page 1 the caller passes the tenth
     * snapshot of page 0, so startAfter yields documents 11 to 20.
     */
    suspend fun getUserPredictions(
        page: Int, uid: String, lastVisibleItem: DocumentSnapshot?
    ): List<DocumentSnapshot>? {
        return try {
            val db = if (page > 0 && lastVisibleItem != null) {
                FirebaseFirestore.getInstance().collection("predictions").document(uid)
                    .collection("predictions").orderBy("date", Query.Direction.DESCENDING).startAfter(lastVisibleItem).limit(10).get().await()
            } else {
                FirebaseFirestore.getInstance().collection("predictions").document(uid)
                    .collection("predictions").orderBy("date", Query.Direction.DESCENDING).limit(10).get().await()
            }
            // a page without documents yields an empty list
            if (db.isEmpty()) {
                emptyList()
            } else {
                db.documents
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Null means the query failed, which differs from the empty list given for a page past
            // the end.
            null
        }
    }

    /**
     * Uses the same ten-per-page cursor paging as getUserPredictions, over the collection that
     * transactionsCollection gives for uid.
     */
    suspend fun getUserTransactions(
        page: Int, uid: String, lastVisibleItem: DocumentSnapshot?
    ): List<DocumentSnapshot>? {
        return try {
            // transactions collection of the user
            val db = if (page > 0 && lastVisibleItem != null) {
                transactionsCollection(uid).orderBy("date", Query.Direction.DESCENDING).startAfter(lastVisibleItem).limit(10).get().await()
            } else {
                transactionsCollection(uid).orderBy("date", Query.Direction.DESCENDING).limit(10).get().await()
            }
            // a page without documents yields an empty list
            if (db.isEmpty()) {
                emptyList()
            } else {
                db.documents
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Awaits the read of saved_fixtures/{fixture id} itself and wraps the answer in an already
     * completed Deferred, so the caller's await returns at once. A missing user, fixture or id
     * gives false without any read.
     */
    suspend fun isFixtureInFavoriteAsync(item: FixtureResponseItem): Deferred<Boolean> {
        val userDocument: DocumentReference? = getUserDocument()
        return if (userDocument == null) {
            CompletableDeferred(false)
        } else {
            val sf = userDocument.collection("saved_fixtures")
            val fixture = item.fixture ?: return CompletableDeferred(false)
            val pkc = fixture.id ?: return CompletableDeferred(false)
            val d = sf.document(pkc.toInt().toString()).get()
            d.await()
            if (!d.isSuccessful) CompletableDeferred(false)
            else if (d.result.exists()) {
                CompletableDeferred(true)
            } else CompletableDeferred(false)
        }
    }

    // The names the favourite checks call them by.
    suspend fun isFixtureInFavorite(item: FixtureResponseItem) = isFixtureInFavoriteAsync(item)
    suspend fun isNewsInFavorite(item: BlogItem) = isNewsInFavoriteAsync(item)

    /**
     * Runs the same check for news, keyed by slug as SaveNewsForUser stores it. A null slug gives
     * false here, while saving stores it under the id "error".
     */
    suspend fun isNewsInFavoriteAsync(item: BlogItem): Deferred<Boolean> {
        val userDocument: DocumentReference? = getUserDocument()
        return if (userDocument == null) {
            CompletableDeferred(false)
        } else {
            val sf = userDocument.collection("saved_news")
            val slug = item.slug ?: return CompletableDeferred(false)
            val d = sf.document(slug).get()
            d.await()
            if (!d.isSuccessful) CompletableDeferred(false)
            else if (d.result.exists()) {
                CompletableDeferred(true)
            } else CompletableDeferred(false)
        }
    }

    /**
     * Toggles the signed-in user's like. The like document is keyed by that user's uid, so each
     * user holds at most one like per comment: it is deleted if present and created otherwise.
     */
    suspend fun likeComment(
        uid: String, comments: Comments, onError: (String) -> Unit, onDone: () -> Unit
    ) {
        val userUid = FirebaseAuth.getInstance().currentUser?.uid
        if (userUid == null) {
            onError("Please sign in to like comments")
        } else {
            // the current user's like document in the comment's likes collection
            val commentRef = commentLikes(uid, comments.commentRef ?: "1").document(userUid)
            val user = try {
                commentRef.get().await()
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of
                // reporting an error to onError.
                if (e is CancellationException) throw e
                onError(e.localizedMessage ?: "Could not update the like")
                return
            }
            // The delete or set is not awaited; onDone and onError go to listener objects, so this
            // function can return before the write finishes.
            if (user.exists()) {
                commentRef.delete()
                    .addOnCompleteListener(UnlikeCommentListener(onDone, onError))
            } else {
                commentRef.set(LikeComment(userUid))
                    .addOnCompleteListener(LikeCommentListener(onDone, onError))
            }
        }
    }

    /**
     * Builds the reference to users/{uid} for the signed-in user without reading it, and gives
     * null when nobody is signed in.
     */
    fun getUserDocument(): DocumentReference? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        return firestore.collection("users").document(user.uid)
    }

}

// The name the profile and saved-news jobs give this data source.
typealias OnlineRepository = UserOnlineDataSource
