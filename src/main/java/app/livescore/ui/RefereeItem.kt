/*
 * Grid cell that shows the fixture's referee beside the fixed icon_referee drawable. When the
 * fixture details or the referee are null, the card shows "Unknown".
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class RefereeItem(
    val title: String,
    val fixture: FixtureResponseItem,
    val expanded: Boolean,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        StatCard(
            title,
            fixture.fixture?.referee?:"Unknown",
            R.drawable.icon_referee,
            expanded
        )
    }
}
