/*
 * Grid cell for the away coach. It passes StatCard the title, the coach name and photo from lineup
 * entry 1, the expanded flag and the fixture's away team logo.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class AwayCoachItem(
    val title: String,
    val lineups: List<LineUpResponseItem>?,
    val expanded: Boolean,
    val fixture: FixtureResponseItem,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // lineups must be non-null with at least two entries, or this throws. A missing name or
        // photo falls back to "Unknown" or the person_ho drawable.
        StatCard(title,
            lineups!![1].coach?.name?:"Unknown",
            lineups[1].coach?.photo?:R.drawable.person_ho,expanded,
            fixture.teams?.away?.logo,)
    }

}
