/*
 * Sticky header titled with the team name followed by "Starting XI". If the team or its name is
 * null, the title becomes "null Starting XI".
 */
package app.livescore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem

class StartingXiStickyHeader(
    val item: LineUpResponseItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader(title = item.team?.name + " "+"Starting XI")
    }
    }
