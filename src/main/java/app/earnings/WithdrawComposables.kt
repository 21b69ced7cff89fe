/*
 * Groups stored composable lambdas for the airtime withdrawal screen: one title bar and four
 * network subtitle labels. Each is an object property, so it is built once and reused by every
 * caller.
 */
package app.earnings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R

object WithdrawComposables {
    /**
     * The title text comes from the airtime_withdrawal string resource, while the network labels
     * below use fixed literal text.
     */
    val airtimeTitleLambda: @Composable () -> Unit =
        @Composable {
            NavBackTopBar(
                stringResource(R.string.airtime_withdrawal),
                modifier =
                    Modifier.padding(Dimens.spacingSmall)
                        .fillMaxWidth()
            )
        }

    val mtnLabelLambda: @Composable () -> Unit =
        @Composable {
            TextComponents.drawSubtitle("Mtn")
        }

    val airtelLabelLambda: @Composable () -> Unit =
        @Composable {
            TextComponents.drawSubtitle("Airtel")
        }

    val gloLabelLambda: @Composable () -> Unit =
        @Composable {
            TextComponents.drawSubtitle("Glo")
        }

    val nineMobileLabelLambda: @Composable () -> Unit =
        @Composable {
            // This label names two brands in one fixed string.
            TextComponents.drawSubtitle("9mobile/Etisalat")
        }
}
