/*
 * Reads the current user's saved_news subcollection once and converts every document to a
 * BlogItem.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.blog.BlogItem
import data.firestore.FirestoreQuerySnapshot
import kotlinx.coroutines.tasks.await

suspend fun UserOnlineDataSource.getNewsForUserCoroutine(): List<BlogItem> {
    val news = getUserDocument()?.collection("saved_news")?.get()
    // A failed task makes await throw, so an empty list comes back only when no user document is
    // available.
    news?.await()
    return if (news?.isSuccessful == true)
        (news.result as FirestoreQuerySnapshot).toObjects(BlogItem::class.java)
    else emptyList()
}
