/*
 * Holds one stored composable lambda that draws the claim-prediction title bar, padded by the
 * small spacing and stretched to full width.
 */
package app.earnings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R

object ClaimPredictionHolder {
    /**
     * As an object property this lambda is built once and the same instance is reused.
     */
    val claimPredictionLambda: @Composable () -> Unit =
        @Composable {
            NavBackTopBar(
                stringResource(R.string.claim_prediction),
                modifier = Modifier.padding(Dimens.spacingSmall)
                    .fillMaxWidth()
            )
        }
}
