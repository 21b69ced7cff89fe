/*
 * Lays out a full-width row of two labeled images, 20dp apart and centered vertically. Every value
 * comes from the first entry of the player's statistics list. Because getOrNull(0) is used, a null
 * item, a null list or an empty list does not throw. In those cases the row still renders with its
 * fallback texts.
 */
package app.matchstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.data.models.player.PlayerResponseItem

class TeamHeaderItem(private val item: PlayerResponseItem?) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {

        val modifier = Modifier.fillMaxWidth()

        val horizontalArrangement = Arrangement.spacedBy(20.dp)

        val verticalAlignment = Alignment.CenterVertically

        // Team name and logo next to the league country and flag
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Each image wraps to its own content width, so the two sit side by side and neither
            // stretches across the row. A missing team name shows "unknown".
            LabeledImage(
                item?.statistics?.getOrNull(0)?.team?.name ?: "unknown",
                item?.statistics?.getOrNull(0)?.team?.logo ?: "",
                Modifier.wrapContentWidth()
            )

            // The country and flag come from the league of the same first statistics entry that
            // supplies the team image.
            LabeledImage(item?.statistics?.getOrNull(0)?.league?.country ?: "Unknown",
            item?.statistics?.getOrNull(0)?.league?.flag ?: "",
            Modifier.wrapContentWidth())
        }
    }
}
