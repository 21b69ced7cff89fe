/*
 * Sticky header titled with the team name followed by "Substitutes". If the team or its name is
 * null, the title reads "null Substitutes".
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem

class SubstitutesStickyHeaderAlt(private val item: LineUpResponseItem) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader(title = "${item.team?.name} Substitutes")
    }

}
