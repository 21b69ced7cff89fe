/*
 * Draws a full-width sticky header for a group of fixtures, painted with the theme background
 * colour and labelled in the primary colour.
 */
package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem

class LeagueStickyHeader(private val fixtures: List<FixtureResponseItem>) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope
    ) {
            // Only the first fixture's league is read, so fixtures must hold at least one item. A
            // null league or name shows empty text.
            TextComponents.drawLabel(
                text = fixtures[0].league?.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background),
                color = MaterialTheme.colorScheme.primary
            )
    }
}
