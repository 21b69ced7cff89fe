/*
 * A singleton callback that takes a fixture and its prediction and does nothing, for use wherever
 * that function type is required.
 */
package app.earnings

import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction

object NoOpPredictionCallback : (FixtureResponseItem, FixturePrediction) -> Unit {
    override fun invoke(p1: FixtureResponseItem, p2: FixturePrediction) = Unit
}
