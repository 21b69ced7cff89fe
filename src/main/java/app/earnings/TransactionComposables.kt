/*
 * Exposes composable lambdas as properties for use as slots. One is a back-navigation top bar
 * titled from a string resource. Four are subtitle labels, each drawing a fixed network name. Only
 * the properties are public, and each wraps exactly one private composable.
 */
package app.earnings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.compose.NavBackTopBar
import app.ui.TextComponents.drawSubtitle
import com.norvino.sportvectru.R

object TransactionComposables {
    // Composable lambdas exposed as properties
    val dataWithdrawalTitle: @Composable () -> Unit = { DataWithdrawalTitle() }
    /**
     * These labels take no parameters, so their text cannot change at runtime.
     */
    val mtnLabel: @Composable () -> Unit = { MtnLabel() }
    val airtelLabel: @Composable () -> Unit = { AirtelLabel() }
    val gloLabel: @Composable () -> Unit = { GloLabel() }
    val nineMobileLabel: @Composable () -> Unit = { NineMobileLabel() }

    /**
     * Top bar showing the data withdrawal title
     */
    @Composable
    private fun DataWithdrawalTitle() {
        // The top bar uses the same layout as the earnings title. Padding comes before
        // fillMaxWidth, so the bar fills the width left inside the small spacing.
        NavBackTopBar(
            title = stringResource(R.string.data_withdrawal),
            modifier = Modifier
                .padding(Dimens.spacingSmall)
                .fillMaxWidth()
        )
    }

    /**
     * Label for MTN
     */
    @Composable
    private fun MtnLabel() {
        // These label strings are literals passed straight to drawSubtitle, not string resources,
        // so they show the same in every locale.
        drawSubtitle("Mtn")
    }

    /**
     * Label for Airtel
     */
    @Composable
    private fun AirtelLabel() {
        drawSubtitle("Airtel")
    }

    /**
     * Label for Glo
     */
    @Composable
    private fun GloLabel() {
        drawSubtitle("Glo")
    }

    /**
     * Label for 9mobile
     */
    @Composable
    private fun NineMobileLabel() {
        drawSubtitle("9mobile")
    }
}
