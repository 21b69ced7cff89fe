/*
 * Callback that, when invoked, reads the fixture id and launches the view model's prediction
 * redemption on the IO dispatcher.
 */
package app.earnings

import androidx.lifecycle.viewModelScope
import app.coroutines.redeemPrediction
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimPredictionAction(
    private val fixtureItem: FixtureResponseItem?,
    private val viewModel: UserOnlineDataSourceViewModel
) : () -> Unit {
    override fun invoke() {
        // If the fixture or its id is missing, the call ends quietly and nothing is launched.
        val fixtureId = fixtureItem?.fixture?.id?.toInt() ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.redeemPrediction(fixtureId)
        }
    }
}
