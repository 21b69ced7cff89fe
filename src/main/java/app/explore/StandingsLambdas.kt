/*
 * Holds one composable lambda that renders NavBackTopBar titled with the standings string
 * resource.
 */
package app.explore

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R

internal object StandingsLambdas {
    val standingsLambda: @Composable () -> Unit = {
        NavBackTopBar(title = stringResource(R.string.standings))
    }
}
