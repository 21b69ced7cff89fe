package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

/**
 * Grid cell for the match referee. The icon is always the referee drawable.
 */
class RefereeItem(
    val title: String,
    val fixture: FixtureResponseItem,
    val expanded: Boolean,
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
        // A null referee shows as Unknown rather than as empty text.
        StatCard(
            title,
            fixture.fixture?.referee?:"Unknown",
            R.drawable.icon_referee,
            expanded
        )
    }
}
