/*
 * Supplies the home grid's content as a function applied to a LazyGridScope, adding items in a
 * fixed order: five built from the shared view model, a website row, then an ad item.
 */
package app.explore

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.explore.ScreenComposables.websiteRowComposable
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

// Items of the home grid
class HomeGridContent(
    private val model: AppViewModel
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item {
            TopScorersItem(model)
        }

        scope.item {
            TopAssistsItem(model)
        }

        scope.item {
            StandingsItem(model)
        }

        scope.item {
            SearchPlayersItem(model)
        }

        scope.item {
            LiveStreamItem(model)
        }

        scope.item {
            websiteRowComposable()
        }

        // with column spans
        scope.item(span = ItemSpacing.instance) {
            // Spans columns as ItemSpacing.instance sets, and is built with no ad request.
            AdItem(adRequest = null)
        }
    }
}
