/*
 * A no-argument callable that either claims the prediction or shows a short toast, reading the
 * shared fixture state each time it runs.
 */
package app.earnings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.data.models.predictions.FixturePrediction

class ClaimPredictionAction2(
    private val fixtureEnded: Boolean,
    private val fixtureState: MutableState<FixtureResponseItem?>,
    private val onClaim: (fixture: FixtureResponseItem, prediction: FixturePrediction) -> Unit,
    private val prediction: FixturePrediction,
    private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        // The claim needs both the ended flag and a loaded fixture, so a fixture still loading
        // also gets the toast.
        if (fixtureEnded && fixtureState.value != null) {
            onClaim(fixtureState.value!!, prediction)
        } else {
            Toast.makeText(context, "Fixture has not ended", Toast.LENGTH_SHORT).show()
        }
    }
}
