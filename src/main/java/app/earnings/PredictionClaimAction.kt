/*
 * Handler for claiming a prediction. It stores the chosen fixture and prediction as one pair in
 * the online view model's fixtureResult. It then sends a navigation event through appViewModel to
 * the claim predictions route.
 */
package app.earnings

import app.ui.action.NavigationAction
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

class PredictionClaimAction(
    private val userOnlineViewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel
) : (FixtureResponseItem, FixturePrediction) -> Unit {

    override operator fun invoke(fixture: FixtureResponseItem, prediction: FixturePrediction) {
        // The pair is written before the navigation event is sent, so it is already in place when
        // navigation is processed.
        userOnlineViewModel.fixtureResult.value = Pair(fixture, prediction)
        appViewModel.processEvent(
            NavigationAction.Navigate(
                "home_screen_claim_predictions",
                "home_screen_master",
                false
            )
        )
    }
}
