/*
 * Draws one header row: a 20 dp flag icon, then the title text, 10 dp apart and vertically centred
 * across the full width.
 */
package app.livescore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.TextComponents
import com.norvino.sportvectru.R

/** The full-width country header of the Details grid: the flag icon and [text]. */
@Composable
fun CountryFlagItem(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour. The null description makes screen readers skip the flag and read only
        // the text beside it.
        Icon(painterResource(R.drawable.icon_flag), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
        TextComponents.drawTitle(text)
    }
}
