/*
 * Two stateless placeholders for a screen that has nothing to show: EmptyState stacks an image, a
 * message and a retry button, and ErrorState stacks a tinted banner (warning icon plus message)
 * over the same kind of button. Neither keeps state. A tap goes straight to the onRetry the caller
 * passed. Both read the retry label from string resources each time they compose.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import com.norvino.sportvectru.R
import unnamed.primaryButton

/**
 * Shows an image, a message and a retry button. The default onRetry does nothing, so callers that
 * want a retry must pass one.
 */
@Composable
fun EmptyState(
    message: String = LocalContext.current.getString(R.string.nodataavailable, "data"),
    onRetry: () -> Unit = {},
) {
    // Full width with CenterHorizontally puts the image, message and button on the screen's
    // vertical centre line. The column sets no height, so it is only as tall as its content.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width is fixed at 150dp and aspectRatio(1f) makes the image square.
        Image(
            painterResource(id = R.drawable.nodata_image),
            contentDescription = "empty",
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(1f),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.width(5.dp))
        TextComponents.drawHighlight(message)
        Spacer(modifier = Modifier.height(10.dp))
        val retryLabel = stringResource(id = R.string.retry)
        primaryButton(
            retryLabel,
            onClick = onRetry
        )
    }

}

/**
 * Shows a full-width error banner with a retry button under it. The default message is the generic
 * load error, and the default onRetry does nothing.
 */
@Composable
fun ErrorState(
    message: String = stringResource(id = R.string.couldnt_load_content),
    onRetry: () -> Unit = {},
) {
    // This column sets no width of its own. The banner row's fillMaxWidth makes it full width, and
    // that is what lets CenterHorizontally centre the button under the banner.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // background comes before padding, so the error colour also fills the
        // Dimens.defaultPadding (16 dp) inset around the icon and the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.errorContainer)
                .padding(Dimens.defaultPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "error"
            )
            // 10 dp between the icon and the message; in a Row, width is the axis that makes the
            // gap.
            Spacer(modifier = Modifier.width(10.dp))
            TextComponents.drawHighlight(message)
        }
        Spacer(modifier = Modifier.height(10.dp))
        val retryLabel = stringResource(id = R.string.retry)
        primaryButton(
            retryLabel,
            onClick = onRetry
        )
    }

}
