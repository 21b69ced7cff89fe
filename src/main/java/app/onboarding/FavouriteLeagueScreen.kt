/*
 * Renders an onboarding step where the user picks one of five leagues from a two-row grid of image
 * cards, then continues or skips. FavouriteLeagueScreen keeps the chosen index in remembered state
 * and gives each card a selected flag from isSelected. A card's click writes its own index back,
 * so on recomposition only that card is drawn in full color. The callback receives only true for
 * continue or false for skip, not the chosen league.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.livescore.fixtures.cardBorder
import app.theme.Dimens
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawCaption
import com.norvino.sportvectru.R
import unnamed.outlinedButton
import unnamed.primaryButton

@Composable
fun FavouriteLeagueScreen(action: (Boolean) -> Unit) {
    // Null means no league is chosen yet, so every card starts faded; remember keeps the index
    // across recompositions of this composable.
    var selected by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        drawCaption("FAVOURITE LEAGUE")
        drawBody("We know everyone has their favourite league where they are more interested in, what’s yours?")
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Indices 0 to 2 fill the first row and 3 to 4 the second; each card needs a distinct
            // index or two cards would highlight together.
            LeagueOptionCard(
                R.drawable.prl,
                modifier = Modifier.weight(1f),
                selected = selected.isSelected(0)
            ) { selected = 0 }
            LeagueOptionCard(
                R.drawable.laliga,
                modifier = Modifier.weight(1f),
                selected = selected.isSelected(1)
            ) { selected = 1 }
            LeagueOptionCard(
                R.drawable.ligue1,
                modifier = Modifier.weight(1f),
                selected = selected.isSelected(2)
            ) { selected = 2 }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            LeagueOptionCard(
                R.drawable.bundeliga,
                modifier = Modifier.weight(1f),
                selected = selected.isSelected(3)
            ) { selected = 3 }
            LeagueOptionCard(
                R.drawable.seriesa,
                modifier = Modifier.weight(1f),
                selected = selected.isSelected(4)
            ) { selected = 4 }
            // This weighted spacer fills the third slot so the two cards here keep the same width
            // as each card in the three-card row above.
            Spacer(modifier = Modifier.weight(1f))
        }
        // The selected index stays local to this composable; neither button passes it to the
        // caller.
        primaryButton(stringResource(id = R.string.continues)) {
            action(true)
        }
        outlinedButton(stringResource(id = R.string.skip)) {
            action(false)
        }
    }
}

/**
 * Shows a square clickable card with one drawable centered inside, filled with color when selected
 * and with gray at 20% alpha otherwise. The caller owns the selection state and learns of taps
 * only through onClick.
 */
@Composable
fun LeagueOptionCard(
    image: Int,
    modifier: Modifier,
    color: Color = Color.Gray,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .clickable { onClick() }
            .clip(MaterialTheme.shapes.medium)
            .cardBorder(),
        shape = MaterialTheme.shapes.medium,
        // Unselected cards get a faded background
        colors = CardDefaults.cardColors(
            containerColor = if (!selected) Color.Gray.copy(alpha = 0.2f) else color
        )
    ) {
        Box(
            modifier = Modifier
                .padding(Dimens.cardPadding)
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                contentScale = ContentScale.Inside
            )
        }
    }
}

/**
 * True only for a non-null receiver equal to targetIndex; for example, null.isSelected(0) is false
 * and 3.isSelected(3) is true.
 */
private fun Int?.isSelected(targetIndex: Int): Boolean = this != null && this == targetIndex
