/*
 * Removes saved fixtures for the signed-in user by deleting each one from the user's
 * saved_fixtures Firestore collection and then dropping them from the in-memory fixtures state.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.update

class DeleteFixturesJob(
    private val viewModel: UserOnlineDataSourceViewModel,
    private val fixtures: List<FixtureResponseItem>
) {

    suspend fun run() {
        val fixturesRef = viewModel.syncLauncher.repository.getUserDocument()
            ?.collection("saved_fixtures")
        // A fixture with no id targets a document named "error". With no user document, every
        // delete is skipped, but the local list is still updated below.
        fixtures.forEach { fixture ->
            fixturesRef?.document(fixture.fixture?.id?.toString() ?: "error")?.delete()
        }
        viewModel.fixturesState.update { currentList ->
            currentList.toMutableList().apply { removeAll(fixtures) }
        }
    }
}
