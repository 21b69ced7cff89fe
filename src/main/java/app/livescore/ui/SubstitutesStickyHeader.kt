/*
 * Sticky header titled with the team name followed by "Substitutes". The string template prints
 * "null" for a missing team or name.
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem

class SubstitutesStickyHeader(
    val item: LineUpResponseItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader(title = "${item.team?.name} Substitutes")
    }
}
