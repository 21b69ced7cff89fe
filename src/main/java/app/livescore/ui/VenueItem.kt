/*
 * Grid cell that shows the fixture's venue name beside the fixed icon_stadium drawable. When the
 * fixture details, the venue or its name are null, the card text is an empty string.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class VenueItem(
    val title: String,
    val fixture: FixtureResponseItem,
    val expanded: Boolean,
    ) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        StatCard(
            title,
            fixture.fixture?.venue?.name?:"",
            R.drawable.icon_stadium,
            expanded,
        )
    }
}
