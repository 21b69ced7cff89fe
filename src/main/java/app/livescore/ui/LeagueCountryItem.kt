/*
 * Grid cell that shows the fixture's league country and flag in a StatCard. A null league or
 * country gives an empty string, and a missing flag gives the icon_flag drawable.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class LeagueCountryItem(
    val title: String,
    val fixture: FixtureResponseItem,
    val expanded: Boolean,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        StatCard(title,
            fixture.league?.country?:"",
            fixture.league?.flag?:R.drawable.icon_flag,expanded)
    }
}
