/*
 * Suspending callback that redeems a fixture's prediction through the view model, but only after
 * checking the prediction's status. The work is launched in the view model's own scope on the IO
 * dispatcher, so it outlives this call and is cancelled when the view model is cleared.
 */
package app.earnings

import androidx.lifecycle.viewModelScope
import app.coroutines.redeemPrediction
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.data.models.predictions.PredictionStatus
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Claims the fixture only while its prediction is still pending.
private class ClaimPredictionCoroutine(
    private val prediction: FixturePrediction?,
    private val fixtureItem: FixtureResponseItem?,
    private val viewModel: UserOnlineDataSourceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null prediction compares unequal to PENDING, so nothing is claimed.
        if (prediction?.getPredictionStatus() == PredictionStatus.PENDING) {
            val fixtureId = fixtureItem?.fixture?.id?.toInt() ?: return
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.redeemPrediction(fixtureId)
            }
        }
    }
}
