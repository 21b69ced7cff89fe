/*
 * Holds the shared tile composable of the explore grid. Each tile in ExploreScreen passes it an
 * icon resource, a title and the navigation callback to run on a tap.
 */
package app.explore

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens

object ExploreItems {
    // One tile of the explore grid: an icon above its title, opening its screen on a tap
    @Composable
    fun menuItem(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        title: String,
        onClick: () -> Unit
    ) {
        // Modifier order matters here. clip comes before background and clickable, so the fill and
        // the press ripple keep the rounded shape. padding comes last, so the whole tile, padding
        // included, responds to taps.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surface)
                .clickable(onClick = onClick)
                .padding(Dimens.defaultPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon gets no content description, since the title text beside it already names
            // the tile.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
            Text(text = title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
