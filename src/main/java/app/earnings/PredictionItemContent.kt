/*
 * Renders the prediction at one index of the list as a card with a claim action.
 */
package app.earnings

import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.PredictionItemContent(
    predictions: List<FixturePrediction?>,
    viewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    index: Int
) {
    // A null entry produces no card, so its row is left empty. An index outside the list throws.
    predictions[index]?.let { prediction ->
        PredictionCard(prediction, onClaim = PredictionClaimAction(viewModel, appViewModel))
    }
}
