package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/**
 * Like ScreenContent but without onRefresh; content goes to NavBackTopBar's background parameter.
 */
@Composable
fun ScreenBlock(
    title: String,
    iconRes: Int,
    viewModel: AppViewModel,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    style: q0.f6_2,
    color: Color,
    modifier: Modifier
) = NavBackTopBar(
    title = title,
    iconRes = iconRes,
    viewModel = viewModel,
    onClick = onClick,
    background = content,
    style = style,
    color = color,
    modifier = modifier
)
