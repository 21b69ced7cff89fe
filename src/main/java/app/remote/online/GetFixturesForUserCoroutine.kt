/*
 * Reads the current user's saved_fixtures subcollection once and converts every document to a
 * FixtureResponseItem.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import data.firestore.FirestoreQuerySnapshot
import kotlinx.coroutines.tasks.await

suspend fun UserOnlineDataSource.getFixturesForUserCoroutine(): List<FixtureResponseItem> {
    val fixtures = getUserDocument()?.collection("saved_fixtures")?.get()
    // A failed task makes await throw, so the empty-list branch is reached only when
    // getUserDocument gives null.
    fixtures?.await()
    return if (fixtures?.isSuccessful == true)
        (fixtures.result as FirestoreQuerySnapshot).toObjects(FixtureResponseItem::class.java)
    else emptyList()
}
