package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import controls.containerIconButtonColors
import q0.a1_2
import q0.p4_2
import app.theme.Dimens

/**
 * Padding comes before background, so the fill sits inside the outer spacing; the fill and button
 * colours use one theme value.
 */
@Composable
fun ButtonContent(
    onClick: () -> Unit,
    iconRes: Int,
    label: String,
) = IconButton(
    onClick = onClick,
    modifier = Modifier
        .padding(Dimens.spacingXSmall)
        .background(a1_2.a_5.current.p, p4_2.a_5.current.c),
    colors = containerIconButtonColors(a1_2.a_5.current.p),
    content = { IconLabelContent(iconRes, label) }
)
