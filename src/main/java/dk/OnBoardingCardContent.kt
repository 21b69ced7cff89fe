/*
 * Lays out one onboarding page as a centred column: the image at 80% of the width, then the title
 * and description. The image is always drawn. The texts sit inside AnimatedVisibility driven by
 * isCurrent, so moving to another page fades the old page's texts out and the new page's texts in,
 * while the images stay in place.
 */
package dk

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.data.models.OnBoardingPageModel

/**
 * One onboarding card: the page's image, title and description. The texts fade in only on the
 * current page.
 */
@Composable
fun OnBoardingCardContent(page: OnBoardingPageModel, isCurrent: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the image and read only the
        // title and description.
        Image(
            painter = painterResource(page.image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.8f)
        )
        // Only a fade is used, with no expand or shrink. When isCurrent turns false, the texts are
        // removed once the fade-out ends, and the column shrinks at once to the image alone.
        AnimatedVisibility(visible = isCurrent, enter = fadeIn(), exit = fadeOut()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(page.title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Title and description share the onBackground colour; only type size and weight
                // set the title apart.
                Text(
                    text = stringResource(page.description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
                )
            }
        }
    }
}
