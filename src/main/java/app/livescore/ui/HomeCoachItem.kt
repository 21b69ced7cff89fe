/*
 * Grid cell for the home coach. It passes StatCard the title, the coach name and photo from lineup
 * entry 0, the expanded flag and the fixture's home team logo.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class HomeCoachItem(
    val title: String,
    val lineups: List<LineUpResponseItem>?,
    val expanded: Boolean,
    val fixture: FixtureResponseItem,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // lineups must be non-null and non-empty, or this throws. A missing name or photo falls
        // back to "Unknown" or the person_ho drawable.
        StatCard(title,
            lineups!![0].coach?.name?:"Unknown",
            lineups[0].coach?.photo?:R.drawable.person_ho,expanded,
            fixture.teams?.home?.logo,)
    }

}
