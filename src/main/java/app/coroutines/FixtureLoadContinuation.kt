/*
 * Fetches one fixture by id from the repository and collects its flow through
 * FixtureLoadCollector, suspending until the flow completes.
 */
package app.coroutines

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel

suspend fun FixtureViewModel.loadFixture(
    fixtureId: Int, onLoading : () -> Unit, onFailure : () -> Unit, onSuccess : (FixtureResponseItem) -> Unit
) = fixtureRepository.scoreHolderF.repository.getFixture(fixtureId).collect(FixtureLoadCollector(onLoading, onFailure, onSuccess))
