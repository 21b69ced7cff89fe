package app.livescore.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.material3.shimmer
import com.norvino.sportvectru.data.models.lineup.LineUpResponseItem
import com.norvino.sportvectru.data.models.lineup.PlayerColors

/**
 * The pitch of the Lineup tab: each team's starting eleven in lines by position (goalkeeper,
 * defenders, midfielders, forwards), the home team from the top and the away team from the
 * bottom, each marker in its team's shirt colours. A shimmer covers it while loading.
 */
@Composable
fun LineUpPitchItem(isLoading: Boolean, lineUpResponse: List<LineUpResponseItem>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 200.dp)
            .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
            .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
            .padding(Dimens.spacingSmall),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        lineUpResponse?.take(2)?.forEachIndexed { side, lineup ->
            val lines = lineup.startXI.orEmpty().mapNotNull { it.playerLineup }
                .groupBy { it.position }.let { byPosition -> listOf("G", "D", "M", "F").mapNotNull { byPosition[it] } }
            val colors = lineup.team?.colors?.playerLineup
            (if (side == 0) lines else lines.reversed()).forEach { line ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    line.forEach { player ->
                        LineupPlayerRow(
                            lineup = player,
                            selectedBackgroundColor = shirtColor(colors, PlayerColors::primary, MaterialTheme.colorScheme.surface),
                            selectedBorderColor = shirtColor(colors, PlayerColors::border, MaterialTheme.colorScheme.outline),
                            selectedTxtColor = shirtColor(colors, PlayerColors::number, MaterialTheme.colorScheme.onSurface)
                        )
                    }
                }
            }
        }
    }
}

/** A shirt colour of the API ("ff0000"), or [fallback] when it is missing or not a colour. */
private fun shirtColor(colors: PlayerColors?, part: (PlayerColors) -> String?, fallback: Color): Color =
    colors?.let(part)?.let { runCatching { Color(android.graphics.Color.parseColor("#$it")) }.getOrNull() } ?: fallback
