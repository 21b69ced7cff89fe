/*
 * Grid cell that shows the fixture's league name and logo in a StatCard. A null league or name
 * gives an empty string, and a missing logo gives the baseline_image_24 drawable.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class LeagueNameItem(
    val title: String,
    val fixture: FixtureResponseItem,
    val expanded: Boolean,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        StatCard(title,
            fixture.league?.name?:"",
            fixture.league?.logo?:R.drawable.baseline_image_24,expanded)
    }
}
