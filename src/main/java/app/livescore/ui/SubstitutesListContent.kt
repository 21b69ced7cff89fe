package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.SubstitutesItem

/** Row of the substitutes list showing the player at [index]. */
@Composable
internal fun LazyItemScope.SubstitutesListContent(
    substitutes: List<SubstitutesItem>,
    index: Int
) {
    // index must lie within substitutes, otherwise the lookup throws IndexOutOfBoundsException.
    PlayerDetails(substitutes[index].playerLineup, index)
}
