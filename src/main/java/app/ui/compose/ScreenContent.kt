package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel

/**
 * Passes every argument, including onRefresh, unchanged to CancelTopBar under the same names.
 */
@Composable
fun ScreenContent(
    title: String,
    iconRes: Int,
    viewModel: AppViewModel,
    onClick: () -> Unit,
    onRefresh: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    style: q0.f6_2,
    color: Color,
    modifier: Modifier
) = CancelTopBar(
    title = title,
    iconRes = iconRes,
    viewModel = viewModel,
    onClick = onClick,
    onRefresh = onRefresh,
    content = content,
    style = style,
    color = color,
    modifier = modifier
)
