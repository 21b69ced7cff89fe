/*
 * Holds fixed composable content for the player search screen: a top bar, prompts, a search icon,
 * hint and not-found states and a history header. Each val stores a lambda built once with the
 * object, so callers pass the same instance on every composition. The LazyItemScope extensions
 * plug in directly as list item bodies, and the rest take no receiver.
 */
package app.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.NavBackTopBar
import app.ui.TextComponents.drawHighlight
import app.ui.TextComponents.drawSubtitle
import app.ui.TextComponents.drawTitle
import ui.emptystate.GameDayEmptyState
import app.home.EmptyState
import com.norvino.sportvectru.R

internal object PlayerSearchLambdas {

    val searchTitleLambda: @Composable () -> Unit = {
        NavBackTopBar(title = stringResource(R.string.search_players))
    }

    /**
     * The prompt text comes from a string resource, so it follows the device locale.
     */
    val selectLeagueLambda: @Composable LazyItemScope.() -> Unit = {
        drawHighlight(
            text = stringResource(R.string.select_a_league_to),
        )
    }

    /**
     * Unlike the resource-based titles, this label is an English literal.
     */
    val enterNameLambda: @Composable () -> Unit = {
        drawSubtitle(
            text   = "Enter player name",
        )
    }

    /**
     * The "Search" description is what accessibility services announce for the icon.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector        = Icons.Filled.Search,
            contentDescription = "Search",
        )
    }

    /**
     * Fills the full item width so the hint spans the list.
     */
    val enterHintLambda: @Composable LazyItemScope.() -> Unit = {
        GameDayEmptyState(
            modifier = Modifier.fillMaxWidth(),
            title    = "Enter a player name to search for",
        )
    }

    val previouslyViewedLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            // A null contentDescription treats the icon as decorative, and the title beside it
            // carries the meaning.
            Icon(
                imageVector        = Icons.Filled.History,
                contentDescription = null,
                modifier           = Modifier.size(20.dp)
            )
            drawTitle(text = "Previously Viewed Players")
        }
    }

    /**
     * List item body showing the not-found message; the retry action passed in is an empty lambda.
     */
    val playerNotFoundLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyState(message = "Player not found", onRetry = {})
    }
}
