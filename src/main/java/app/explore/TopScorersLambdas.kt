/*
 * Holds composable content for the top scorers screen: the top bar, an indexed row item and a
 * no-data state, each created once with the object.
 */
package app.explore

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.NavBackTopBar
import ui.emptystate.NoDataEmptyState
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

internal object TopScorersLambdas {

    val topScorersLambda: @Composable () -> Unit = {
        NavBackTopBar(title = stringResource(R.string.topscorers))
    }

    // Placeholder rows shown while the real list is loading
    val topScorerItemsLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        PlayerRow(PlayerResponseItem(null, null), index, isLast = true)
    }

    /**
     * fillMaxSize(0.7f) takes 70% of the available width and height.
     */
    val statisticsLabelLambda: @Composable LazyItemScope.() -> Unit = {
        NoDataEmptyState(
            title    = "statistics",
            modifier = Modifier.fillMaxSize(0.7f),
        )
    }
}
