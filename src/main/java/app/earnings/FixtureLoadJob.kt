/*
 * Requests the predicted fixture and reports progress through three caller-owned Compose states: a
 * loading flag, an error flag and the loaded fixture. The request runs in the view model's scope
 * on the IO dispatcher and is not awaited, so this function returns at once while the states
 * change later.
 */
package app.earnings

import androidx.lifecycle.viewModelScope
import app.coroutines.loadFixture
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun FixtureLoadJob(
    reload: Boolean,
    viewModel: FixtureViewModel,
    prediction: FixturePrediction,
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    fixtureState: MutableState<FixtureResponseItem?>,
) {
    // When reload is true nothing is started and all three states keep their values.
    if (!reload) {
        val fixtureid = prediction.fixture

        // Starts the fixture request on the view model's scope; the callbacks update the loading, error and result states.
        viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.loadFixture(
                fixtureid,
                onFailure =
                    { isLoading.value = false; hasError.value = true },
                onLoading =
                    { isLoading.value = true; hasError.value = false },
                onSuccess = {
                    isLoading.value = false;
                    hasError.value = false;
                    fixtureState.value = it
                },
            )
        }
    }
}
