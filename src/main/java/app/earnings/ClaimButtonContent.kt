/*
 * Renders a claimable prediction by handing the prediction, enabled flag and claim callback
 * unchanged to PredictionCard.
 */
package app.earnings

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction

@Composable
fun ClaimButtonContent(
    prediction: FixturePrediction,
    enabled: Boolean,
    onClaim: (fixture: FixtureResponseItem, prediction: FixturePrediction) -> Unit,
) {
    PredictionCard(prediction, enabled, onClaim)
}
