/*
 * Two composables draw the same layout: a full-size, top-aligned, horizontally centred column with
 * a drawable, a 10dp gap and centred highlighted text. The first shows the given title as it is,
 * while the second places the title inside the nodataavailable string resource.
 */
package ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.TextComponents.drawHighlight
import com.norvino.sportvectru.R

@Composable
fun GameDayEmptyState(title: String, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth(0.5f) followed by aspectRatio(1f) makes a square half as wide as the
        // column. For example, a 360dp column gives a 180x180 image. A null contentDescription
        // marks the image as decorative.
        Image(
            painter = painterResource(R.drawable.undraw_game_day_ucx9),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .aspectRatio(1f),
        )
        Spacer(modifier = Modifier.height(10.dp))
        drawHighlight(text = title, textAlign = TextAlign.Center)
    }

}

@Composable
fun NoDataEmptyState(title: String, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.undraw_game_day_ucx9),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .aspectRatio(1f),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // title fills the format argument of the nodataavailable string instead of being shown
        // directly.
        drawHighlight(text = stringResource(R.string.nodataavailable, title), textAlign = TextAlign.Center)
    }
}
