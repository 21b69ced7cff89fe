/*
 * Draws an icon-only button with a rounded, surface-colored background, and gives the same surface
 * color to its container colors. The icon itself comes from IconLabelBlock, which uses label as
 * the content description.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controls.containerIconButtonColors
import app.theme.Dimens

@Composable
fun ButtonBlock(
    onClick: () -> Unit,
    iconRes: Int,
    label: String,
) = IconButton(
    onClick = onClick,
    modifier = Modifier
        .padding(Dimens.spacingXSmall)
        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium),
    colors = containerIconButtonColors(MaterialTheme.colorScheme.surface),
    content = { IconLabelBlock(iconRes, label) }
)
