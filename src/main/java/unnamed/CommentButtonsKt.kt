/*
 * Compose controls that share theme colors, shapes and spacing from MaterialTheme and Dimens. The
 * controls are a comment chip whose label slides in and out, plain, framed and filled icon
 * buttons, a filled button that can show a spinner, an outlined button, and a text button with an
 * optional leading icon. The chip's slide distances come from the halving function objects, and
 * the default click handlers are the no-op objects defined beside it.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import com.norvino.sportvectru.R

/**
 * Modifier order matters here: clickable comes before background and padding, so the whole padded,
 * colored area reacts to taps. animateContentSize comes last, so the row's size change is animated
 * while the label appears or disappears. The icon always shows and only the label follows
 * selected. Both slides move by half the label's width, so a 120 px label leaves toward +60 px and
 * enters from +60 px.
 */
@Composable
fun commentChip(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    text: String,
    onClick: () -> Unit
) = Row(
    modifier.clickable { onClick() }
        .background(color = MaterialTheme.colorScheme.secondary, shape = MaterialTheme.shapes.medium)
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .animateContentSize()
) {
    Icon(
        painter = painterResource(R.drawable.icon_comment),
        contentDescription = null,
        modifier = Modifier.width(17.dp),
        tint = Color.White
    )
    AnimatedVisibility(
        visible = selected,
        exit = slideOutHorizontally(targetOffsetX = HalfSizeFn),
        enter = slideInHorizontally(initialOffsetX = HalfSpacingFn)
    ) {
        Row {
            Spacer(Modifier.width(15.dp))
            // The leading space adds to the 15 dp spacer before the text.
            TextComponents.drawLabel(" " + text, color = Color.White)
        }
    }
}

/**
 * The caller's modifier goes to the IconButton, so size and placement act on the touch target. The
 * default tint is onBackground at 70% alpha, and the default click does nothing.
 */
@Composable
fun roundedIconBox(
    iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
    contentDescription: String? = null,
    onClick: () -> Unit = {}
) = IconButton(onClick, modifier) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        tint = color
    )
}

/**
 * The caller's modifier never reaches the button, so the button's size and position can't be set
 * from outside. Padding comes before background and border, so the framed area is inset by
 * outerPadding and a bare margin surrounds it.
 */
@Composable
fun labeledSurface(
    iconRes: Int,
    color: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
    contentDescription: String? = null,
    modifier: Modifier = Modifier.width(15.dp),
    onClick: () -> Unit = {}
) {
    // The frame is drawn on the button; the given modifier applies to the icon itself
    IconButton(
        onClick,
        Modifier.padding(Dimens.outerPadding)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = color
        )
    }
}

/**
 * Passing any modifier drops the default 90 by 50 dp size. Background is applied before padding,
 * so the colored shape fills the whole box while innerPadding shrinks the space left for the icon.
 */
@Composable
fun iconActionButton(
    modifier: Modifier = Modifier.width(90.dp).height(50.dp),
    iconRes: Int,
    contentDescription: String? = null,
    // Unspecified keeps the drawable's own colors
    color: Color = Color.Unspecified,
    onClick: () -> Unit
) = IconButton(
    { onClick() },
    modifier.background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        .padding(Dimens.innerPadding)
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        tint = color
    )
}

/**
 * isLoading wins over enabled. For example, enabled=true with isLoading=true gives a disabled
 * button, and enabled=false with isLoading=false stays disabled. While loading, the label is
 * swapped for a 20 dp spinner and the button uses the disabled colors from colors.
 */
@Composable
fun primaryButton(
    text: String = "",
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    modifier: Modifier = Modifier.fillMaxWidth(),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = Color.White),
    contentPadding: PaddingValues = PaddingValues(Dimens.buttonPadding),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit = EmptyAction
) = Button(
    onClick = { onClick() },
    modifier = modifier,
    // A loading button cannot be pressed
    enabled = if (!isLoading) enabled else false,
    shape = shape,
    colors = colors,
    contentPadding = contentPadding
) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        // White is passed on top of textStyle, and the text is limited to two lines.
        TextComponents.drawLabel(
            text,
            style = textStyle,
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * The 2 dp border is always drawn in color, separately from colors, so changing colors alone does
 * not recolor the outline. This button has no enabled parameter and is always pressable.
 */
@Composable
fun outlinedButton(
    text: String = "",
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer
    ),
    color: Color = MaterialTheme.colorScheme.primary,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    modifier: Modifier = Modifier.fillMaxWidth(),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary),
    contentPadding: PaddingValues = PaddingValues(Dimens.buttonPadding),
    onClick: () -> Unit = NoOpClick
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    colors = colors,
    border = BorderStroke(2.dp, color),
    contentPadding = contentPadding
) {
    // The text color comes only from textStyle, which by default is primary.
    Text(
        text = text,
        style = textStyle
    )
}

/**
 * innerPadding replaces TextButton's default content padding. The icon is tinted with the button's
 * content color, while the text takes its color from style.
 */
@Composable
fun textButton(
    text: String = "",
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.W800
    ),
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    onClick: () -> Unit = NoOpPress
) = TextButton(onClick, modifier, contentPadding = PaddingValues(Dimens.innerPadding)) {
    // With no icon, nothing is emitted, so the text begins at the padding edge.
    icon?.let {
        Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(10.dp))
    }
    Text(text, style = style)
}
