package app.remote.online

import com.norvino.sportvectru.data.models.blog.BlogItem
import kotlinx.coroutines.tasks.await

class SaveNewsForUser(
    private val dataSource: UserOnlineDataSource,
    private val item: BlogItem
) {
    /**
     * Returns false when signed out. A missing slug stores the item under the document id "error".
     */
    // AddNewsToUserDbJob invokes it.
    suspend operator fun invoke() = save()

    suspend fun save(): Boolean {
        val document = dataSource.getUserDocument()
            ?.collection("saved_news")?.document(
                item.slug ?: "error"
            )?.set(item)
        document?.await()
        return document?.isSuccessful == true
    }
}
