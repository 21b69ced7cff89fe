package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.Dimens
import com.norvino.sportvectru.R
import unnamed.primaryButton

/**
 * Content of a notice card: an image (an error cross unless given) scaled by [scale], a centred
 * title and message, and a "Dismiss" button that reports `false` to [onDismiss].
 */
@Composable
fun ColumnScope.NoticeCard(
    imageRes: Int = R.drawable.icon_cancel,
    title: String,
    message: String,
    scale: Float = 1f,
    typography: Typography = MaterialTheme.typography,
    colors: ColorScheme = MaterialTheme.colorScheme,
    onDismiss: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingSmall),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        val themeColors = MaterialTheme.colorScheme
        // The caller's animated value recomposes the card on every scale change. At exactly 1f no
        // graphics layer is added. Any other value scales only the drawing, so the icon's layout
        // slot and the text below it do not move.
        val scaleValue = scale
        // The tint checks the ambient MaterialTheme background, not the [colors] parameter that
        // the texts use. A background equal to colorSurfaceDim gets colorBackground; any other
        // gets colorOnBackground. The icon is a square 30% of the column width.
        Icon(
            painter = painterResource(imageRes),
            contentDescription = "error",
            tint                = if (themeColors.background == ColorTokens.colorSurfaceDim)
                                      ColorTokens.colorBackground
                                  else
                                      ColorTokens.colorOnBackground,
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .aspectRatio(1f)
                .then(
                    if (scaleValue == 1f) Modifier
                    else Modifier.graphicsLayer(
                        scaleX = scaleValue,
                        scaleY = scaleValue,
                    )
                )
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = typography.titleMedium.copy(color = colors.onBackground),
        )
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(color = colors.onBackground),
        )
        Spacer(modifier = Modifier.height(10.dp))

        // align(End) overrides the column's centred alignment for this button only.
        primaryButton(
            text = "Dismiss",
            modifier = Modifier.wrapContentWidth().align(Alignment.End),
            onClick = { onDismiss(false) },
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}
