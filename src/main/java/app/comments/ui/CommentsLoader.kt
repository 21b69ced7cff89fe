/*
 * Merges each Firestore document into the comments state list, setting its commentRef to the
 * document id and skipping duplicates, then calls onLoaded with a sorted copy after every
 * document; empty snapshots never call onLoaded.
 */
package app.comments.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.firestore.QuerySnapshot
import com.norvino.sportvectru.data.models.comments.Comments

internal suspend fun CommentsLoader(
    snapshot: QuerySnapshot,
    onLoaded: (List<Comments>) -> Unit,
    comments: SnapshotStateList<Comments>
) {
    for (doc in snapshot.documents) {
        val comment = doc.toObject(Comments::class.java)
        if (comment != null) {
            comment.commentRef = doc.id
        }
        if (comment != null && !comments.contains(comment)) {
            comments.add(comment)
        }

        val sortedList = comments.sortedWith(CommentDateComparator())
        onLoaded(sortedList)
    }
}
