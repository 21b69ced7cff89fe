package app.earnings

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R
import f9.b_2

/**
 * Fixed composables for the airtime withdrawal screen. As object properties, each lambda is
 * created once and the same instance is reused.
 */
object WithdrawComposables {
    val airtimeTitleLambda: @Composable () -> Unit =
        @Composable {
            NavBackTopBar(
                b_2.Y(R.string.airtime_withdrawal),
                modifier =
                    g_2.g(
                        f_2.e(Modifier, Dimens.spacingSmall)
                    )
            )
        }

    /**
     * Network labels are drawn as subtitles exactly as written.
     */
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
            TextComponents.drawSubtitle("9mobile/Etisalat")
        }
}
