package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * Grid cell for the home coach, read from the first lineup entry.
 */
class HomeCoachItem(
    val title: String,
    val lineups: List<LineUpResponseItem>?,
    val expanded: Boolean,
    val fixture: FixtureResponseItem,
    val bits: Int,
    ) : Function3<LazyGridItemScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // nothing changed since the last composition: keep it
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // lineups must be non-null and non-empty, or this throws. A missing coach name shows
        // Unknown, and a missing photo uses person_ho.
        StatCard(title,
            lineups!![0].coach?.name?:"Unknown",
            lineups[0].coach?.photo?:R.drawable.person_ho,expanded,
            fixture.teams?.home?.logo,)
    }

}
