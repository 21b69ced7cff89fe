/*
 * Writes one fixture into the signed-in user's saved_fixtures collection, keyed by its fixture id,
 * and reports whether the write ran.
 */
package app.remote.online

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.tasks.await

class SaveFixtureForUser(
    private val dataSource: UserOnlineDataSource,
    private val item: FixtureResponseItem
) {
    suspend fun save(): Boolean {
        val savefixturesCollection = dataSource.getUserDocument()
            ?.collection("saved_fixtures")
        val fixtureId = item.fixture?.id?.toString() ?: "error"
        val list = savefixturesCollection?.document(
            fixtureId
        )?.set(item)
        list?.await()
        // This is false only when signed out, because a failed write makes await throw.
        return list?.isSuccessful == true
    }
}
