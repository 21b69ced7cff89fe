package app.earnings

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R
import f9.b_2

/**
 * Top bar for the claim prediction screen. It takes its title from string resources and small
 * spacing.
 */
object ClaimPredictionHolder {
    val claimPredictionLambda: @Composable () -> Unit =
        @Composable {
            NavBackTopBar(
                b_2.Y(R.string.claim_prediction),
                modifier = g_2.g(
                    f_2.e(Modifier, Dimens.spacingSmall)
                )
            )
        }
}
